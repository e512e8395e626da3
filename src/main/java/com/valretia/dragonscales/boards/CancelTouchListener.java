package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class CancelTouchListener extends InputListener {
    final ConfirmPrompt board;

    CancelTouchListener(ConfirmPrompt board) {
        this.board = board;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        board.hide();
        board.onConfirm.onEvent(null);
        return super.touchDown(event, x, y, pointer, button);
    }
}

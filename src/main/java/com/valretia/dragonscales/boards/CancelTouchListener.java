package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class CancelTouchListener extends InputListener {
    final ConfirmDialog board;

    CancelTouchListener(ConfirmDialog board) {
        this.board = board;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        board.hide();
        board.onConfirm.setCallback(null);
        return super.touchDown(event, x, y, pointer, button);
    }
}

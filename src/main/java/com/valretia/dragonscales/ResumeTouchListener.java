package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ResumeTouchListener extends InputListener {
    final BoardManager owner;

    ResumeTouchListener(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        this.owner.hideItemBar();
        BoardManager.access$1600(this.owner);
        this.owner.resumeInput();
        return true;
    }

    public final void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
    }
}

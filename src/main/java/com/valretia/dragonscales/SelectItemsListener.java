package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SelectItemsListener extends InputListener {
    final BoardDirector owner;

    SelectItemsListener(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        this.owner.openItemSelection();
        return true;
    }

    public final void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
    }
}

package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class UseItemCancelListener extends InputListener {
    final BoardDirector owner;

    UseItemCancelListener(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        this.owner.hideItemBar();
        BoardDirector.refundPendingItem(this.owner);
        this.owner.showItemDeck();
        return true;
    }

    public final void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
    }
}

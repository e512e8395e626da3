/*
 * Input listener that cancels a pending item: it hides the item bar, refunds the item and then
 * shows the item deck again.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class UseItemCancelListener extends InputListener {
    final BoardDirector owner;

    UseItemCancelListener(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.hideItemBar();
        BoardDirector.refundPendingItem(this.owner);
        this.owner.showItemDeck();
        // Returning true claims the press, so this listener also receives the touchUp, which is
        // left empty.
        return true;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }
}

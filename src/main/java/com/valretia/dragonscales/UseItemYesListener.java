/*
 * Touch listener that confirms an item: on touch down it hides the item bar and uses the selected
 * item card.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.dragonscales.items.ItemCard;

final class UseItemYesListener extends InputListener {
    final BoardDirector owner;

    UseItemYesListener(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.hideItemBar();
        // Precondition: a real card is selected; this check runs only when assertions are enabled.
        assert ItemCard.EMPTY != this.owner.selectedItemCard;
        this.owner.selectedItemCard.use();
        // Returning true claims the touch, so its touchUp also comes here.
        return true;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }
}

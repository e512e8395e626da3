/*
 * Opens the store through the owning BoardDirector each time the actor this listener is attached
 * to is touched.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BuyGoldListener extends InputListener
{
    final BoardDirector owner;
    
    BuyGoldListener(final BoardDirector owner) {
        this.owner = owner;
    }
    
    @Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        BoardDirector.openStore(this.owner);
        return super.touchDown(event, x, y, pointer, button);
    }
}

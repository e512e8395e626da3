/*
 * On touch, asks the player to confirm a board reset; confirming runs the owner's
 * resetConfirmedCallback, while declining runs the NOOP listener.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.events.EventListener;

final class ResetConfirmTouchListener extends InputListener
{
    final BoardDirector owner;
    
    ResetConfirmTouchListener(final BoardDirector owner) {
        this.owner = owner;
    }
    
	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		this.owner.confirmationBox.show("Are you sure you want to reset this board?", this.owner.resetConfirmedCallback, EventListener.NOOP);
		// The base InputListener returns false, so no touchUp is routed to this listener.
		return super.touchDown(event, x, y, pointer, button);
	}
}

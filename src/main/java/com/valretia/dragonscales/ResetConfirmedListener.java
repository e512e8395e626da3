/*
 * Runs once a reset is confirmed: it hides the owner's message box and then refreshes the board
 * scene, ignoring the payload.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class ResetConfirmedListener implements EventListener
{
    final BoardDirector owner;
    
    ResetConfirmedListener(final BoardDirector owner) {
        this.owner = owner;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.owner.messageBox.hide();
        this.owner.sceneBoard.refresh();
    }
}

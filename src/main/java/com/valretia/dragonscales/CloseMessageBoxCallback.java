/*
 * Event listener that hides the owner's message box whenever it fires, ignoring the event payload.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class CloseMessageBoxCallback implements EventListener {
    final BoardDirector owner;

    CloseMessageBoxCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
    }
}

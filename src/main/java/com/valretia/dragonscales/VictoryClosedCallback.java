/*
 * Event listener that halts the level timer, hides the message box only if it is showing and then
 * hands off to onVictoryClosed.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class VictoryClosedCallback implements EventListener {
    final BoardDirector owner;

    VictoryClosedCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.levelTimer.halt();
        if (this.owner.messageBox.isVisible()) {
            this.owner.messageBox.hide();
        }
        BoardDirector.onVictoryClosed(this.owner);
    }
}

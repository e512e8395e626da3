/*
 * Event listener that, on any event, calls finishPlacement on its BoardDirector; the event object
 * is ignored.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class FinishPlacementCallback implements EventListener {
    final BoardDirector owner;

    FinishPlacementCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object obj) {
        owner.finishPlacement();
    }
}

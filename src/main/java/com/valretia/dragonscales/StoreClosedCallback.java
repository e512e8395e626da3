/*
 * Event listener that passes a store-closed event to the static BoardDirector.onStoreClosed,
 * ignoring its payload.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class StoreClosedCallback implements EventListener {
    final BoardDirector owner;

    StoreClosedCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        BoardDirector.onStoreClosed(this.owner);
    }
}

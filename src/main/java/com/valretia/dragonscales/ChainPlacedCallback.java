/*
 * Event listener that forwards a chain-placed event to the owning BoardDirector.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.MoveHistory;
import com.valretia.osiki.events.EventListener;

final class ChainPlacedCallback implements EventListener {
    final BoardDirector owner;

    ChainPlacedCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        // The payload must be a MoveHistory; any other object throws ClassCastException here.
        this.owner.onChainPlaced((MoveHistory) obj);
    }
}

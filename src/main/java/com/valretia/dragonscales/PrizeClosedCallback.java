package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class PrizeClosedCallback implements EventListener {
    final BoardDirector owner;

    PrizeClosedCallback(BoardDirector owner) {
        this.owner = owner;
    }

    /**
     * Forwards the prize-closed event to the director; the event data is ignored.
     */
    @Override
    public final void onEvent(Object data) {
        BoardDirector.onPrizeClosed(this.owner);
    }
}

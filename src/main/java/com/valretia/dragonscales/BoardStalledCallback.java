/*
 * Forwards any event to the static BoardDirector.onBoardStalled handler, passing the director
 * given at construction and ignoring the event object.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class BoardStalledCallback implements EventListener {
    final BoardDirector owner;

    BoardStalledCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        BoardDirector.onBoardStalled(this.owner);
    }
}

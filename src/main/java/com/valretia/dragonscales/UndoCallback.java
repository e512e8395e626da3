/*
 * Event listener that animates the board to the BoardSnapshot carried by the event, through the
 * static BoardDirector.animateMove.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardSnapshot;
import com.valretia.osiki.events.EventListener;

final class UndoCallback implements EventListener {
    final BoardDirector owner;

    UndoCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        // The payload must be a BoardSnapshot, or the cast throws.
        BoardDirector.animateMove(this.owner, (BoardSnapshot) obj);
    }
}

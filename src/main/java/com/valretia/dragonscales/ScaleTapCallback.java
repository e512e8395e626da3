/*
 * Passes each tapped cell straight to BoardDirector.onScaleTapped without any filtering; the event
 * data must be a BoardCell.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class ScaleTapCallback implements EventListener {
    final BoardDirector owner;

    ScaleTapCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object data) {
        this.owner.onScaleTapped((BoardCell) data);
    }
}

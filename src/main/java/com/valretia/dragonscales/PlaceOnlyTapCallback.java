/*
 * Filters board-cell taps for Director_1_3, choosing among warning W5, hint W3 with the
 * highlighted hexagon, or passing the tap to onScaleTapped.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.Message;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class PlaceOnlyTapCallback implements EventListener
{
    final Director_1_3 director;
    
    PlaceOnlyTapCallback(final Director_1_3 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        final BoardCell cell = (BoardCell)data;
        if (cell.isReacting()) {
            this.director.showMessage(Message.W5);
        }
        else if (!cell.isLocked() && this.director.playChain.getPosition() != 0) {
            // The W3 hint is shown only while no message box is open; otherwise the tap is
            // dropped.
            if (!this.director.messageBox.isVisible()) {
                this.director.showMessageWithImage(Message.W3, this.director.messageCallback, this.director.highlightedHexagon);
            }
        }
        else {
            // Reached for a locked cell, or for any non-reacting cell while playChain is at
            // position zero.
            this.director.onScaleTapped(cell);
        }
    }
}

/*
 * Filters board taps for Director_1_3. A reacting cell is played only while placing is allowed and
 * the board also reports it as reacting; otherwise W5 shows. A locked cell, or any cell while the
 * play chain is empty, is played. Any other tap shows W3 with the highlighted hexagon, unless a
 * message is already visible.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.Message;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class PlaceOrCancelTapCallback implements EventListener {
    final Director_1_3 director;

    PlaceOrCancelTapCallback(Director_1_3 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        BoardCell cell = (BoardCell) data;
        if (cell.isReacting()) {
            if (this.director.canPlace && this.director.board.isReacting(cell)) {
                this.director.onScaleTapped(cell);
            } else {
                this.director.showMessage(Message.W5);
            }
        } else if (cell.isLocked() || this.director.playChain.getPosition() == 0) {
            this.director.onScaleTapped(cell);
        } else {
            if (!this.director.messageBox.isVisible()) {
                this.director.showMessageWithImage(Message.W3, this.director.messageCallback, this.director.highlightedHexagon);
            }
        }
    }
}

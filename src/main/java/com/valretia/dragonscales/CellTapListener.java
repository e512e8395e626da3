package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Tile;
import com.valretia.osiki.callback.Callback;

final class CellTapListener implements Callback
{
    final Director_1_3 director;
    
    CellTapListener(final Director_1_3 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        final Tile board = (Tile)data;
        if (board.isLocked()) {
            this.director.showMessage(Director_1_3.Message.W5);
        }
        else if (!board.isSelectable() && this.director.moveTracker.pendingMoves() != 0) {
            if (!this.director.moveTracker.isHintShown()) {
                this.director.showMessage(Director_1_3.Message.W3, this.director.messageX, this.director.messageY);
            }
        }
        else {
            this.director.onCellTapped(board);
        }
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Tile;
import com.valretia.osiki.callback.Callback;

final class FirstScaleTapListener implements Callback
{
    final Director_1_2 director;
    
    FirstScaleTapListener(final Director_1_2 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        final Tile board = (Tile)data;
        if (board.isLocked()) {
            this.director.showMessage(Director_1_2.Message.W5);
        }
        // Only the tile at column 2, row 2 moves on to the next state.
        else if (board.column == 2 && board.row == 2) {
            this.director.onScaleTapped(board);
            Director_1_2.access$300(director, director.highlightedTile);
            this.director.clearSelection();
            Director_1_2.access$200(director, Director_1_2.State._4);
        }
        else {
            this.director.showMessage(Director_1_2.Message.W3, this.director.messageX, this.director.messageY);
        }
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Tile;

final class BoardDispatchSeven implements Runnable
{
    final Tile board;
    final Director_7_1 director;
    
    BoardDispatchSeven(final Director_7_1 director, final Tile board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onCellTapped(this.board);
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Tile;

final class BoardDispatchOneOne implements Runnable
{
    final Tile board;
    final Director_1_1 director;
    
    BoardDispatchOneOne(final Director_1_1 director, final Tile board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onCellTapped(this.board);
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Tile;

final class BoardDispatchFourOne implements Runnable
{
    final Tile board;
    final Director_4_1 director;
    
    BoardDispatchFourOne(final Director_4_1 director, final Tile board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onCellTapped(this.board);
    }
}

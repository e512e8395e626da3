package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Tile;

final class BoardDispatchTwoThree implements Runnable
{
    final Tile board;
    final Director_2_3 director;
    
    BoardDispatchTwoThree(final Director_2_3 director, final Tile board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onCellTapped(this.board);
    }
}

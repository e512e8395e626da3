package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Tile;

final class BoardDispatchTwoThreeSecond implements Runnable
{
    final Tile board;
    final Director_2_3 director;
    
    BoardDispatchTwoThreeSecond(final Director_2_3 director, final Tile board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onCellTapped(this.board);
    }
}

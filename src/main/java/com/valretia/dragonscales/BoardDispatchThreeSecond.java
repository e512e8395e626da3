package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardDispatchThreeSecond implements Runnable
{
    final BoardCell board;
    final Director_1_3 director;
    
    BoardDispatchThreeSecond(final Director_1_3 director, final BoardCell board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onScaleTapped(this.board);
    }
}

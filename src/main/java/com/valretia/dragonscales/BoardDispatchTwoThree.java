package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardDispatchTwoThree implements Runnable
{
    final BoardCell board;
    final Director_2_3 director;
    
    BoardDispatchTwoThree(final Director_2_3 director, final BoardCell board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onScaleTapped(this.board);
    }
}

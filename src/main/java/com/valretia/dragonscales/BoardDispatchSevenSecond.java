package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardDispatchSevenSecond implements Runnable
{
    final BoardCell board;
    final Director_7_1 director;
    
    BoardDispatchSevenSecond(final Director_7_1 director, final BoardCell board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onScaleTapped(this.board);
    }
}

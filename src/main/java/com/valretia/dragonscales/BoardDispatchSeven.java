package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardDispatchSeven implements Runnable
{
    final BoardCell board;
    final Director_7_1 director;
    
    BoardDispatchSeven(final Director_7_1 director, final BoardCell board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onScaleTapped(this.board);
    }
}

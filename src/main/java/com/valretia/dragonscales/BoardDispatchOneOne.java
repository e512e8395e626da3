package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardDispatchOneOne implements Runnable
{
    final BoardCell board;
    final Director_1_1 director;
    
    BoardDispatchOneOne(final Director_1_1 director, final BoardCell board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onScaleTapped(this.board);
    }
}

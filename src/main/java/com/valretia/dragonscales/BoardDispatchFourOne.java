package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardDispatchFourOne implements Runnable
{
    final BoardCell board;
    final Director_4_1 director;
    
    BoardDispatchFourOne(final Director_4_1 director, final BoardCell board) {
        this.director = director;
        this.board = board;
    }
    
    @Override
	public final void run() {
        this.director.onScaleTapped(this.board);
    }
}

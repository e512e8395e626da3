package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardTaskRunnable41 implements Runnable {
    final BoardCell board;
    final Director_4_1 director;

    BoardTaskRunnable41(Director_4_1 director_4_1, BoardCell boardCell) {
        this.director = director_4_1;
        this.board = boardCell;
    }

    @Override
    public final void run() {
        this.director.onScaleTapped(this.board);
    }
}

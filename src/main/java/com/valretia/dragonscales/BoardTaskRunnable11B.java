package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardTaskRunnable11B implements Runnable {
    final BoardCell board;
    final Director_1_1 director;

    BoardTaskRunnable11B(Director_1_1 director_1, BoardCell boardCell) {
        this.director = director_1;
        this.board = boardCell;
    }

    @Override
    public final void run() {
        this.director.onScaleTapped(this.board);
    }
}

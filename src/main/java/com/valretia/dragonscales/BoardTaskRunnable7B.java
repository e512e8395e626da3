package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardTaskRunnable7B implements Runnable {
    final BoardCell board;
    final Director_7_1 director;

    BoardTaskRunnable7B(Director_7_1 director_7_1, BoardCell boardCell) {
        this.director = director_7_1;
        this.board = boardCell;
    }

    @Override
    public final void run() {
        this.director.onScaleTapped(this.board);
    }
}

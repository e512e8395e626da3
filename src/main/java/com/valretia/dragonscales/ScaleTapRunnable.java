package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class ScaleTapRunnable implements Runnable {
    final Director_2_3 director;
    final BoardCell ns;

    ScaleTapRunnable(Director_2_3 director, BoardCell tile) {
        this.director = director;
        this.ns = tile;
    }

    @Override
    public final void run() {
        this.director.onScaleTapped(this.ns);
    }
}

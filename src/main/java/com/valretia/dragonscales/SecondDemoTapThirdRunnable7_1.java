/*
 * Wraps one tap for later: when run, it passes the stored cell to onScaleTapped of the
 * Director_7_1 it was built with.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class SecondDemoTapThirdRunnable7_1 implements Runnable {
    final BoardCell cell;
    final Director_7_1 director;

    SecondDemoTapThirdRunnable7_1(Director_7_1 director, BoardCell cell) {
        this.director = director;
        this.cell = cell;
    }

    @Override
    public final void run() {
        this.director.onScaleTapped(this.cell);
    }
}

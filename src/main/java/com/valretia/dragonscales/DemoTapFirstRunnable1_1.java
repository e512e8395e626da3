/*
 * Wraps one tap for later: when run, it passes the cell captured at construction to onScaleTapped
 * of the stored Director_1_1.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class DemoTapFirstRunnable1_1 implements Runnable {
    final BoardCell cell;
    final Director_1_1 director;

    DemoTapFirstRunnable1_1(Director_1_1 director, BoardCell cell) {
        this.director = director;
        this.cell = cell;
    }

    @Override
    public final void run() {
        this.director.onScaleTapped(this.cell);
    }
}

/*
 * Deferred scale tap: running it hands the stored BoardCell to the stored Director_2_3 through
 * onScaleTapped, both fixed at construction.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class DemoTapThirdRunnable2_3 implements Runnable {
    final Director_2_3 director;
    final BoardCell cell;

    DemoTapThirdRunnable2_3(Director_2_3 director, BoardCell cell) {
        this.director = director;
        this.cell = cell;
    }

    @Override
    public final void run() {
        this.director.onScaleTapped(this.cell);
    }
}

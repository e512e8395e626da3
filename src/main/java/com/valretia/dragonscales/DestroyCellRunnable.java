/*
 * Binds one board cell to its BoardDirector so destroying that cell can be deferred and run later
 * as a Runnable.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class DestroyCellRunnable implements Runnable {
    final BoardCell cell;
    final BoardDirector owner;

    DestroyCellRunnable(BoardDirector owner, BoardCell cell) {
        this.owner = owner;
        this.cell = cell;
    }

    @Override
    public final void run() {
        BoardDirector.destroyCell(this.owner, this.cell);
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class DestroyCellRunnable implements Runnable {
    final BoardCell ns;
    final BoardDirector owner;

    DestroyCellRunnable(BoardDirector owner, BoardCell tile) {
        this.owner = owner;
        this.ns = tile;
    }

    @Override
    public final void run() {
        BoardDirector.destroyCell(this.owner, this.ns);
    }
}

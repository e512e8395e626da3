package com.valretia.dragonscales.boards;

final class NoopRunnable implements Runnable {
    final BoardView owner;
    NoopRunnable(BoardView view) {
        this.owner = view;
    }

    @Override
    public final void run() { }
}

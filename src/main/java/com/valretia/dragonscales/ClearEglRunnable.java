package com.valretia.dragonscales;

final class ClearEglRunnable implements Runnable {
    final BoardDirector owner;

    ClearEglRunnable(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.chainListener.onEvent(null);
    }
}

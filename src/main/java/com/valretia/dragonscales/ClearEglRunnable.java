package com.valretia.dragonscales;

final class ClearEglRunnable implements Runnable {
    final BoardManager owner;

    ClearEglRunnable(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.chainListener.invoke(null);
    }
}

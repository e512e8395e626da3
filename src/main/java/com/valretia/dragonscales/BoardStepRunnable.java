package com.valretia.dragonscales;

final class BoardStepRunnable implements Runnable {
    final BoardManager owner;

    BoardStepRunnable(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
    	BoardManager.access$1700(this.owner);
    }
}

package com.valretia.dragonscales;

final class BoardStepRunnable implements Runnable {
    final BoardDirector owner;

    BoardStepRunnable(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
    	BoardDirector.createGoalBurst(this.owner);
    }
}

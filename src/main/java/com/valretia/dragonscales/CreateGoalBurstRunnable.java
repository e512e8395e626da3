package com.valretia.dragonscales;

final class CreateGoalBurstRunnable implements Runnable {
    final BoardDirector owner;

    CreateGoalBurstRunnable(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
    	BoardDirector.createGoalBurst(this.owner);
    }
}

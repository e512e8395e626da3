/*
 * Runnable that calls the static BoardDirector.createGoalBurst on its owner, so the call can be
 * passed wherever a Runnable is taken.
 */
package com.valretia.dragonscales;

final class CreateGoalBurstRunnable implements Runnable {
    final BoardDirector owner;

    CreateGoalBurstRunnable(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    	BoardDirector.createGoalBurst(this.owner);
    }
}

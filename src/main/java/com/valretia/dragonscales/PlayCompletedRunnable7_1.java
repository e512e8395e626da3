/*
 * Runnable that clears the demo-playing flag on the Director_7_1 goal bar before reporting
 * PLAY_COMPLETED to it.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardTarget;

final class PlayCompletedRunnable7_1 implements Runnable {
    final Director_7_1 owner;

    PlayCompletedRunnable7_1(Director_7_1 director) {
        this.owner = director;
    }

    @Override
    public final void run() {
        this.owner.goalBarView.setDemoPlaying(false);
        this.owner.goalBarView.onStateChange(BoardTarget.Operation.PLAY_COMPLETED);
    }
}

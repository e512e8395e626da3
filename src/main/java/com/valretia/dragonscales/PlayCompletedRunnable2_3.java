/*
 * Runnable that clears the demo-playing flag on the Director_2_3 goal bar before reporting
 * PLAY_COMPLETED to it.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardTarget;

final class PlayCompletedRunnable2_3 implements Runnable {
    final Director_2_3 owner;

    PlayCompletedRunnable2_3(Director_2_3 director) {
        this.owner = director;
    }

    @Override
    public final void run() {
        this.owner.goalBarView.setDemoPlaying(false);
        this.owner.goalBarView.onStateChange(BoardTarget.Operation.PLAY_COMPLETED);
    }
}

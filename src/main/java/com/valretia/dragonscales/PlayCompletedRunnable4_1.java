/*
 * When run, marks the director's goal bar view as no longer playing a demo, then notifies it of
 * the PLAY_COMPLETED operation.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardTarget;

final class PlayCompletedRunnable4_1 implements Runnable {
    final Director_4_1 director;

    PlayCompletedRunnable4_1(Director_4_1 director) {
        this.director = director;
    }

    @Override
    public void run() {
        director.goalBarView.setDemoPlaying(false);
        this.director.goalBarView.onStateChange(BoardTarget.Operation.PLAY_COMPLETED);
    }
}

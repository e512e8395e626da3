/*
 * Runnable that moves a Director_4_1 to State._2 through the static changeState, so the state
 * change can be passed wherever a Runnable is expected.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_4_1.State;

final class EnterStateTwoRunnable4_1 implements Runnable {
    final Director_4_1 owner;

    EnterStateTwoRunnable4_1(Director_4_1 director) {
        this.owner = director;
    }

    @Override
    public final void run() {
        Director_4_1.changeState(this.owner, State._2);
    }
}

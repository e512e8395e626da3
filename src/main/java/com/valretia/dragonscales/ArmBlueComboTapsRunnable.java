/*
 * Deferred action that, when run, switches the board tap handler of a Director_1_2 to its
 * blue-combo tap callback, so later taps go there.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.State;

final class ArmBlueComboTapsRunnable implements Runnable {
    final Director_1_2 director;
    final State state;

    ArmBlueComboTapsRunnable(State state, Director_1_2 director) {
        this.state = state;
        this.director = director;
    }

    @Override
    public final void run() {
        Director_1_2.setBoardCallback(this.director, this.director.blueComboTapCallback);
    }
}

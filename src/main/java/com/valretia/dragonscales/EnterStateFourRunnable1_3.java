/*
 * Deferred step that, when run, moves a Director_1_3 into state _4 through its static changeState.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.State;

final class EnterStateFourRunnable1_3 implements Runnable {
    final Director_1_3 director;

    EnterStateFourRunnable1_3(Director_1_3 director) {
        this.director = director;
    }

    @Override
    public final void run() {
        Director_1_3.changeState(this.director, State._4);
    }
}

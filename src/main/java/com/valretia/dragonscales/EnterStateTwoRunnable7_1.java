/*
 * Runnable that, when run, moves the given Director_7_1 into State._2 through its static
 * changeState.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_7_1.State;

final class EnterStateTwoRunnable7_1 implements Runnable {
    final Director_7_1 director;

    EnterStateTwoRunnable7_1(Director_7_1 director) {
        this.director = director;
    }

    @Override
    public void run() {
        Director_7_1.changeState(this.director, State._2);
    }
}

/*
 * Runnable that hides the Director_1_1 demo hand and then sets the director's state to State._2.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;

final class EndDemoRunnable1_1 implements Runnable {
    final Director_1_1 owner;

    EndDemoRunnable1_1(Director_1_1 director) {
        this.owner = director;
    }

    @Override
    public final void run() {
        this.owner.demoHand.setVisible(false);
        this.owner.setState(State._2);
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;

final class EndDemoRunnable implements Runnable {
    final Director_1_1 owner;

    EndDemoRunnable(Director_1_1 director) {
        this.owner = director;
    }

    @Override
    public final void run() {
        this.owner.demoHand.setVisible(false);
        this.owner.setState(State._2);
    }
}

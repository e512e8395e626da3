package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;

final class EnterStateSixRunnable1_1 implements Runnable {
    final DelayedStageCheck callback;

    EnterStateSixRunnable1_1(DelayedStageCheck callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.owner.setState(State._6);
    }
}

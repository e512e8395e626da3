package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;

final class SwitchToStateSixRunnable implements Runnable {
    final DelayedStageCheck callback;

    SwitchToStateSixRunnable(DelayedStageCheck callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.owner.setState(State._6);
    }
}

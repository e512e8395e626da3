package com.valretia.dragonscales;

final class SwitchToStateSixRunnable implements Runnable {
    final DelayedStageCheck callback;

    SwitchToStateSixRunnable(DelayedStageCheck callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.owner.setState(Director_1_1$State._6);
    }
}

package com.valretia.dragonscales;

final class SwitchToStateSixRunnable implements Runnable {
    final StateSixCallback callback;

    SwitchToStateSixRunnable(StateSixCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Director_1_1.access$100(this.callback.owner, Director_1_1.State._6);
    }
}

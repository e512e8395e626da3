package com.valretia.dragonscales;

import com.valretia.dragonscales.effects.Effect;

final class SelectIndexRunnable implements Runnable {
    final int index;
    final LevelScreen owner;
    final Effect callback;

    SelectIndexRunnable(LevelScreen owner, int i, Effect effect) {
        this.owner = owner;
        this.index = i;
        this.callback = effect;
    }

    @Override
    public final void run() {
        this.owner.selector.select(this.index);
        this.callback.restart();
    }
}

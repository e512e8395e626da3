package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.ScaleTile;

final class DeferredScaleRunnable implements Runnable {
    final ScaleTile ns;
    final LevelScreen owner;

    DeferredScaleRunnable(LevelScreen owner, ScaleTile tile) {
        this.owner = owner;
        this.ns = tile;
    }

    @Override
    public final void run() {
        LevelScreen.access$1800(this.owner, this.ns);
    }
}

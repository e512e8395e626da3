package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.ScaleTile;

final class ScaleTapRunnable implements Runnable {
    final Director_2_3 director;
    final ScaleTile ns;

    ScaleTapRunnable(Director_2_3 director, ScaleTile tile) {
        this.director = director;
        this.ns = tile;
    }

    @Override
    public final void run() {
        this.director.onScaleTapped(this.ns);
    }
}

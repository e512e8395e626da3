package com.valretia.dragonscales.boards;

final class TrailUpdateTask implements Runnable {
    final TrailEffect trail;

    TrailUpdateTask(TrailEffect trail) {
        this.trail = trail;
    }

    @Override
    public final void run() {
        trail.finish();
    }
}

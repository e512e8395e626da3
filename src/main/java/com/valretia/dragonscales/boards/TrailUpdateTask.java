package com.valretia.dragonscales.boards;

final class TrailUpdateTask implements Runnable {
    final ScaleTrail trail;

    TrailUpdateTask(ScaleTrail trail) {
        this.trail = trail;
    }

    @Override
    public final void run() {
        trail.pool.release(trail);
    }
}

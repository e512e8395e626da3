/*
 * Hands its trail back to the trail's own manager, which frees the trail to the pool and drops it
 * from the active list.
 */
package com.valretia.dragonscales.boards;

final class TrailReleaseTask implements Runnable {
    final ScaleTrail trail;

    TrailReleaseTask(ScaleTrail trail) {
        this.trail = trail;
    }

    @Override
    public final void run() {
        trail.manager.release(trail);
    }
}

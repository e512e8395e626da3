/*
 * Deferred step that hides one hex of the play chain view by its index and restarts the given
 * particle trail actor at the same moment.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.a.HexParticleActor;

final class HideChainScaleRunnable implements Runnable {
    final int index;
    final BoardDirector owner;
    final HexParticleActor trail;

    HideChainScaleRunnable(BoardDirector owner, int index, HexParticleActor trail) {
        this.owner = owner;
        this.index = index;
        this.trail = trail;
    }

    @Override
    public final void run() {
        this.owner.playChainView.hideHex(this.index);
        this.trail.restart();
    }
}

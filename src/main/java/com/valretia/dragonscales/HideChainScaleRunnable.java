package com.valretia.dragonscales;

import com.valretia.dragonscales.a.HexParticleActor;

final class HideChainScaleRunnable implements Runnable {
    final int index;
    final BoardDirector owner;
    final HexParticleActor callback;

    HideChainScaleRunnable(BoardDirector owner, int i, HexParticleActor effect) {
        this.owner = owner;
        this.index = i;
        this.callback = effect;
    }

    @Override
    public final void run() {
        this.owner.playChainView.hideHex(this.index);
        this.callback.restart();
    }
}

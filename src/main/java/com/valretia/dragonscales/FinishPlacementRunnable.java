/*
 * Runnable that fires the owner's finishPlacementListener with a null payload, so that listener
 * receives no event object.
 */
package com.valretia.dragonscales;

final class FinishPlacementRunnable implements Runnable {
    final BoardDirector owner;

    FinishPlacementRunnable(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.finishPlacementListener.onEvent(null);
    }
}

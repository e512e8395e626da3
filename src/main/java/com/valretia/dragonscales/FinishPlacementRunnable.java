package com.valretia.dragonscales;

final class FinishPlacementRunnable implements Runnable {
    final BoardDirector owner;

    FinishPlacementRunnable(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.chainListener.onEvent(null);
    }
}

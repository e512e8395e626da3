package com.valretia.dragonscales;

final class LibSignalRunnable implements Runnable {
    final ItemCardUsedCallback callback;

    LibSignalRunnable(ItemCardUsedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.owner.board.restoreSnapshot();
    }
}

/*
 * When run, tells the board of the callback's owner to restore its saved snapshot, as a deferred
 * step.
 */
package com.valretia.dragonscales;

final class RestoreSnapshotRunnable implements Runnable {
    final ItemCardUsedCallback callback;

    RestoreSnapshotRunnable(ItemCardUsedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.owner.board.restoreSnapshot();
    }
}

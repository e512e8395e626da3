/*
 * Runnable that does nothing; the view it holds is never read here.
 */
package com.valretia.dragonscales.boards;

final class NoopRunnable implements Runnable {
    final PlayChainView owner;
    NoopRunnable(PlayChainView view) {
        this.owner = view;
    }

    @Override
    public final void run() { }
}

/*
 * Defers opening a VictoryMessage: when run, opens the stored message with the stored listener,
 * both fixed at construction.
 */
package com.valretia.dragonscales.boards;

import com.valretia.osiki.events.EventListener;

final class OpenVictoryMessageTask implements Runnable {
    final VictoryMessage message;
    final EventListener callback;

    OpenVictoryMessageTask(VictoryMessage message, EventListener callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void run() {
        message.open(callback);
    }
}

/*
 * Deferred step that shows the Director_1_1 W1 message with startDemoCallback as its listener.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.Message;

final class ShowFirstMessageRunnable implements Runnable {
    final Director_1_1 director;

    ShowFirstMessageRunnable(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void run() {
        this.director.showMessageWithListener(Message.W1, this.director.startDemoCallback);
    }
}

/*
 * When run, shows message W6 through the owning Director_1_2 and passes that director's
 * dealNextChainCallback as the listener for the message, both read at run time.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.Message;
import com.valretia.dragonscales.Director_1_2.State;

final class ShowSixthMessageRunnable implements Runnable {
    final Director_1_2 owner;
    final State state;

    ShowSixthMessageRunnable(State state, Director_1_2 director) {
        this.state = state;
        this.owner = director;
    }

    @Override
    public final void run() {
        this.owner.showMessageWithListener(Message.W6, this.owner.dealNextChainCallback);
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.Message;
import com.valretia.dragonscales.Director_1_2.State;

final class ShowGroupMessageRunnable implements Runnable {
    final Director_1_2 owner;
    final State state;

    ShowGroupMessageRunnable(State director_1_2$State$5, Director_1_2 director_1_2) {
        this.state = director_1_2$State$5;
        this.owner = director_1_2;
    }

    @Override
    public final void run() {
        this.owner.showMessageWithListener(Message.W6, this.owner.sixthStepCallback);
    }
}

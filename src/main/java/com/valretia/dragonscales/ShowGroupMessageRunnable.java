package com.valretia.dragonscales;

final class ShowGroupMessageRunnable implements Runnable {
    final Director_1_2 owner;
    final Director_1_2$State state;

    ShowGroupMessageRunnable(Director_1_2$State director_1_2$State$5, Director_1_2 director_1_2) {
        this.state = director_1_2$State$5;
        this.owner = director_1_2;
    }

    @Override
    public final void run() {
        this.owner.showMessageWithListener(Director_1_2$Message.W6, this.owner.sixthStepCallback);
    }
}

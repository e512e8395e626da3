package com.valretia.dragonscales;

final class ShowFirstMessageRunnable implements Runnable {
    final Director_1_1 director;

    ShowFirstMessageRunnable(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void run() {
        this.director.showMessageWithListener(Director_1_1$Message.W1, this.director.menuListener);
    }
}

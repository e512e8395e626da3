package com.valretia.dragonscales;

final class Director4StateRunnable implements Runnable {
    final Director_4_1 owner;

    Director4StateRunnable(Director_4_1 director_4_1) {
        this.owner = director_4_1;
    }

    @Override
    public final void run() {
        Director_4_1.changeState(this.owner, Director_4_1$State._2);
    }
}

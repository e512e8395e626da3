package com.valretia.dragonscales;

final class ShowStateTask implements Runnable {
    final Director_7_1 director;

    ShowStateTask(Director_7_1 director) {
        this.director = director;
    }

    @Override
    public void run() {
        Director_7_1.changeState(this.director, Director_7_1$State._2);
    }
}

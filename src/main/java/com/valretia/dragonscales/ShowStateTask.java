package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_7_1.State;

final class ShowStateTask implements Runnable {
    final Director_7_1 director;

    ShowStateTask(Director_7_1 director) {
        this.director = director;
    }

    @Override
    public void run() {
        Director_7_1.changeState(this.director, State._2);
    }
}

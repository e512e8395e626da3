package com.valretia.dragonscales;

import com.valretia.common.callback.Callback;

final class NextStateCallback implements Callback {
    final Director_1_3 director;

    NextStateCallback(Director_1_3 director) {
        this.director = director;
    }

    @Override
    public void call(Object obj) {
        this.director.dialog.close();
        this.director.refresh();
        Director_1_3.access$200(this.director);
        Director_1_3.access$000(this.director);
        Director_1_3.access$100(this.director, Director_1_3.State._5);
    }
}

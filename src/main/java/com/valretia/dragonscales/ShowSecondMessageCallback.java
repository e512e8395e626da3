package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class ShowSecondMessageCallback implements Callback {
    final Director_1_2 director;

    ShowSecondMessageCallback(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        this.director.showMessage(Director_1_2.Message.W2);
    }
}

package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class PopupClosedCallback implements Callback {
    final Director_1_1 director;

    PopupClosedCallback(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        this.director.popup.hide();
        Director_1_1.access$000(this.director);
    }
}

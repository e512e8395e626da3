package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class HexScaleRemoveCallback implements Callback {
    final Director_2_6 director;

    HexScaleRemoveCallback(Director_2_6 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        this.director.popup.hide();
        this.director.hexScale.setVisible(false);
        this.director.hexScale.remove();
        this.director.enableInput();
        Director_2_6.access$000(this.director);
    }
}

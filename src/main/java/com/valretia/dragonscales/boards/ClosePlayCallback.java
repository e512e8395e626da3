package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.callbacks.Callback;

final class ClosePlayCallback implements Callback {
    final Board callback;
    ClosePlayCallback(Board callback) {
        super();
        this.callback = callback;
    }
    @Override
    public final void invoke(Object o) {
        Gdx.app.log("Board", "closePlayCallback not set!");
    }
}

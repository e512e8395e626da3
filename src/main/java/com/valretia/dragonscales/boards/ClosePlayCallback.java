package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.events.EventListener;

final class ClosePlayCallback implements EventListener {
    final Board callback;
    ClosePlayCallback(Board callback) {
        super();
        this.callback = callback;
    }
    @Override
    public final void onEvent(Object o) {
        Gdx.app.log("Board", "closePlayCallback not set!");
    }
}

package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.events.EventListener;

final class RestoreFromHistoryCallback implements EventListener {
    final Board callback;
    RestoreFromHistoryCallback(Board callback) {
        super();
        this.callback = callback;
    }
    @Override
    public final void onEvent(Object o) {
        Gdx.app.log("Board", "restoreFromHistoryCallback not set!");
    }
}

package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.callbacks.Callback;

final class RestoreFromHistoryCallback implements Callback {
    final Board callback;
    RestoreFromHistoryCallback(Board callback) {
        super();
        this.callback = callback;
    }
    @Override
    public final void invoke(Object o) {
        Gdx.app.log("Board", "restoreFromHistoryCallback not set!");
    }
}

package com.valretia.dragonscales.boards;

import com.valretia.osiki.callbacks.Callback;

final class NullLevelTimer extends LevelTimer {
    NullLevelTimer() {
        super(0);
    }

    @Override public final void start(Callback callback) { }
}

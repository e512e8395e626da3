package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.osiki.callback.Callback;

final class LevelTimerCallback implements Callback {
    final LevelScreen owner;

    LevelTimerCallback(LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object data) {
        LevelScreen.access$400(this.owner, (LevelTimer) data);
    }
}

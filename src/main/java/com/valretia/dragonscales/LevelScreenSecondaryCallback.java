package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class LevelScreenSecondaryCallback implements Callback {
    final LevelScreen owner;

    LevelScreenSecondaryCallback(LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object data) {
        LevelScreen.access$200(this.owner);
    }
}

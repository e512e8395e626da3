package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class LevelScreenActionCallback implements Callback {
    final LevelScreen delegate;

    LevelScreenActionCallback(LevelScreen screen) {
        this.delegate = screen;
    }

    @Override
    public final void call(Object data) {
        LevelScreen.access$000(this.delegate);
    }
}

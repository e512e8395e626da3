package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.ScaleTile;
import com.valretia.osiki.callback.Callback;

final class ScaleTapCallback implements Callback {
    final LevelScreen owner;

    ScaleTapCallback(LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object data) {
        this.owner.onScaleTapped((ScaleTile) data);
    }
}

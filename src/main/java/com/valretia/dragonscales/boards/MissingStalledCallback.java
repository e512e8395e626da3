package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.callbacks.Callback;

/** Placeholder that only logs that the stalled callback was not set. */
final class MissingStalledCallback implements Callback {

    final Board owner;

    MissingStalledCallback(Board board) {
        this.owner = board;
    }

    @Override
    public final void call(Object payload) {
        Gdx.app.log("Board", "stalledCallback not set!");
    }
}

package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.events.EventListener;

/** Placeholder that only logs that the stalled callback was not set. */
final class MissingStalledCallback implements EventListener {

    final Board owner;

    MissingStalledCallback(Board board) {
        this.owner = board;
    }

    @Override
    public final void onEvent(Object payload) {
        // Only logs, so a board without a stalled callback does not throw.
        Gdx.app.log("Board", "stalledCallback not set!");
    }
}

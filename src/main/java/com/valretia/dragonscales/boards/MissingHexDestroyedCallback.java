package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.events.EventListener;

/** Placeholder that only logs that the hexagon-destroyed callback was not set. */
final class MissingHexDestroyedCallback implements EventListener {
    final Board owner;

    MissingHexDestroyedCallback(Board board) {
        this.owner = board;

    }

    @Override
    public final void onEvent(Object payload) {
        Gdx.app.log("Board", "hexagonDestroyedByItemCallback not set!");
    }
}

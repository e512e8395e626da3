/*
 * A placeholder listener that holds a Board; its onEvent only writes one entry under the "Board"
 * log tag and handles nothing else.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.events.EventListener;

final class MissingVictoryCallback implements EventListener {
    final Board board;

    MissingVictoryCallback(Board board) {
        this.board = board;
    }

    // Only logs that no victory callback was set.
    @Override
    public final void onEvent(Object sig) {
        Gdx.app.log("Board", "victoryReachedCallback not set!");
    }
}

package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.callback.Callback;

final class MissingVictoryCallback implements Callback {
    final Board board;

    MissingVictoryCallback(Board outer) {
        this.board = outer;
    }

    // Only logs that no victory callback was set.
    @Override
    public final void onVictory(Object sig) {
        Gdx.app.log("Board", "victoryReachedCallback not set!");
    }
}

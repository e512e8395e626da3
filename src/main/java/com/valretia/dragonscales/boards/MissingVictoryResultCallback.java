/*
 * Serves as the default result listener for a VictoryMessage: onEvent ignores its result and only
 * logs that no result callback has been set.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.events.EventListener;

final class MissingVictoryResultCallback implements EventListener {
    final VictoryMessage owner;

    MissingVictoryResultCallback(VictoryMessage owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object result) {
        Gdx.app.log("GoalBox", "resultCallback not set!");
    }
}

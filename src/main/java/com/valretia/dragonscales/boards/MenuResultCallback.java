package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.events.EventListener;

final class MenuResultCallback implements EventListener {
    final VictoryMessage menu;

    MenuResultCallback(VictoryMessage menu) {
        this.menu = menu;
    }

    @Override
    public final void onEvent(Object result) {
        Gdx.app.log("GoalBox", "resultCallback not set!");
    }
}

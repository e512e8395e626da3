package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.callbacks.Callback;

final class MenuResultCallback implements Callback {
    final Menu menu;

    MenuResultCallback(Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void onResult(Object result) {
        Gdx.app.log("GoalBox", "resultCallback not set!");
    }
}

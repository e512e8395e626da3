package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;
import com.valretia.osiki.data.Scene;

final class SceneMapCallback implements Callback {
    final LevelScreen owner;

    SceneMapCallback(LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object data) {
        if (null != this.owner.levelTimer) {
            this.owner.levelTimer.stop();
        }
        this.owner.game.getApplication().services.scenes.show(Scene.MAP);
    }
}

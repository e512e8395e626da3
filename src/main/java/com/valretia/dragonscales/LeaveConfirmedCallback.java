/*
 * On a confirmed leave, halts the level timer when one exists, then pushes the map scene through
 * the hub's scene manager.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;
import com.valretia.osiki.data.Scene;

final class LeaveConfirmedCallback implements EventListener {
    final BoardDirector owner;

    LeaveConfirmedCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object data) {
        if (null != this.owner.levelTimer) {
            this.owner.levelTimer.halt();
        }
        this.owner.sceneBoard.hub.sceneManager.pushScene(Scene.MAP);
    }
}

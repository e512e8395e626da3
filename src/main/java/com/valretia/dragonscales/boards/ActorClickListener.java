/*
 * Passes every touch on the actor holding this listener to the owning PlayChainView's tap
 * callback, together with that actor, and ignores the release.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ActorClickListener extends InputListener {
    final PlayChainView owner;

    ActorClickListener(PlayChainView view) {
        this.owner = view;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.tapCallback.onEvent(event.getListenerActor());
        // Returning true claims the touch, so scene2d sends this pointer's later events here.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }
}

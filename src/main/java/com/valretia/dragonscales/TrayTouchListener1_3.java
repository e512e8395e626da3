/*
 * Routes a touch-down on the actor this listener is attached to into the owner's
 * tappingSurfaceCallback, passing that actor as the event object.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TrayTouchListener1_3 extends InputListener {
    final Director_1_3 owner;

    TrayTouchListener1_3(Director_1_3 director) {
        this.owner = director;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.tappingSurfaceCallback.onEvent(event.getListenerActor());
        // Returning true claims the touch, so scene2d keeps sending this listener the drag and
        // touch-up events for that pointer.
        return true;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }
}

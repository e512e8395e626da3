/*
 * Passes a touch-down on a cell actor to the owning board's cellTapListener with the actor this
 * listener is attached to; returning true claims the touch, and touchUp does nothing.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class CellTouchListener extends InputListener {
    final Board owner;

    CellTouchListener(Board owner) {
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.cellTapListener.onEvent(event.getListenerActor());
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }
}

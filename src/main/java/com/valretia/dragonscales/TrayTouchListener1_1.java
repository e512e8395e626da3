/*
 * Forwards touches on the tray to the director's current touchAreaCallback, passing along the
 * actor this listener is attached to.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TrayTouchListener1_1 extends InputListener
{
    final Director_1_1 director;
    
    TrayTouchListener1_1(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // The callback is read at touch time, so assigning a new touchAreaCallback changes the
        // handling without registering this listener again.
        this.director.touchAreaCallback.onEvent(event.getListenerActor());
        // Returning true claims the touch, so this listener also receives touchUp, which here does
        // nothing.
        return true;
    }
    
    @Override
	public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
    }
}

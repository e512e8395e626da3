/*
 * On touch, closes the lose window and pushes the MAP scene onto the hub's scene manager.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.data.Scene;

final class MapButtonListener extends InputListener
{
    final BoardDirector owner;
    
    MapButtonListener(final BoardDirector owner) {
        this.owner = owner;
    }
    
    @Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // The lose window is hidden first, so it is already closed by the time the map scene is
        // pushed.
        BoardDirector.hideLoseWindow(this.owner);
        this.owner.sceneBoard.hub.sceneManager.pushScene(Scene.MAP);
        // The base InputListener returns false, so no touchUp is routed to this listener.
        return super.touchDown(event, x, y, pointer, button);
    }
}

/*
 * On touch down, switches the scene manager to the quit scene and returns the base listener's
 * false result.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.data.Scene;

final class MapQuitListener extends InputListener
{
	MapQuitListener(SceneMap map)
	{
		this.map = map;
	}
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		map.hub.sceneManager.switchToScene(Scene.QUIT);
		
		return super.touchDown(event, x, y, pointer, button);
	}
	
	final SceneMap map;
}

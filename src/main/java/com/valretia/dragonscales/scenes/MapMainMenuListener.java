/*
 * On touch down, pushes the main menu scene on top of the map, then returns the base listener
 * result, which is false.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.data.Scene;

final class MapMainMenuListener extends InputListener
{
	MapMainMenuListener(SceneMap map)
	{
		this.map = map;
	}
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		map.hub.sceneManager.pushScene(Scene.MAINMENU);
		
		return super.touchDown(event, x, y, pointer, button);
	}
	
	final SceneMap map;
}

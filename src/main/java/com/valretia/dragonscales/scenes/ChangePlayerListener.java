/*
 * Click listener that passes each click on its actor to openPlayers on the main menu scene given
 * to its constructor.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChangePlayerListener extends ClickListener
{
	ChangePlayerListener(SceneMainMenu scene)
	{
		menu = scene;
	}
	final SceneMainMenu menu;
	
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		menu.openPlayers();
	}
}

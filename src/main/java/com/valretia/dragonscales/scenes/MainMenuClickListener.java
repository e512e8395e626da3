package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MainMenuClickListener extends ClickListener
{
	MainMenuClickListener(SceneMainMenu scene)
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

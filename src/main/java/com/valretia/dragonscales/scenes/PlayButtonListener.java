/*
 * Click listener that asks the players scene to apply its selected player each time its actor is
 * clicked.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayButtonListener extends ClickListener 
{
	PlayButtonListener(ScenePlayers scene)
	{
		players = scene;
	}
	
	final ScenePlayers players;
	
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		players.applySelectedPlayer();
	}
}

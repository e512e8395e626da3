/*
 * Click listener that, on each click, has the players scene show its players panel first and then
 * delete the player.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeleteYesListener extends ClickListener
{
	DeleteYesListener(ScenePlayers scene)
	{
		players = scene;
	}
	
	final ScenePlayers players;
	
	@Override
	public void clicked(InputEvent event, float x, float y) 
	{
		players.showPlayersPanel();
		players.deletePlayer();
	}
}

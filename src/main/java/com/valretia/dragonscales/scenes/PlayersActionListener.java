package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersActionListener extends ClickListener
{
	PlayersActionListener(ScenePlayers scene)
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

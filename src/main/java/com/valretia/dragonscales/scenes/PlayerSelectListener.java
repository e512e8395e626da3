package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayerSelectListener extends ClickListener
{
	PlayerSelectListener(ScenePlayers players)
	{
		this.players = players;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		players.update(event.getListenerActor().getName());
	}
	
	final ScenePlayers players;
}

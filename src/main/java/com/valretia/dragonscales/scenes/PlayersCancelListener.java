/*
 * On a full click, meaning a press and release over the actor, asks the players scene to show its
 * players panel.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersCancelListener extends ClickListener
{
	PlayersCancelListener(ScenePlayers players)
	{
		this.players = players;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		players.showPlayersPanel();
	}
	
	final ScenePlayers players;
}

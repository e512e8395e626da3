/*
 * On a full click, meaning a press and release over the actor, asks the players scene to apply the
 * selected player.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersConfirmListener extends ClickListener
{
	PlayersConfirmListener(ScenePlayers players)
	{
		this.players = players;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		players.applySelectedPlayer();
	}
	
	final ScenePlayers players;
}

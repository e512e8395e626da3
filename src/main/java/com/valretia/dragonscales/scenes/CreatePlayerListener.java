/*
 * Click handler that asks the players scene it was built with to show its new-player panel; the
 * click position is ignored.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CreatePlayerListener extends ClickListener {
	
	final ScenePlayers players;
	
	CreatePlayerListener(final ScenePlayers players) {
		this.players = players;
	}

	public final void clicked(InputEvent event, float x, float y) {
		players.showNewPlayerPanel();
	}
}

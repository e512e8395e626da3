/*
 * Click listener that reads the players scene's name field when the click happens and submits that
 * text as the new player name.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NewPlayerOkListener extends ClickListener {
	
	final ScenePlayers players;
	
	NewPlayerOkListener(final ScenePlayers players) {
		this.players = players;
	}

	public final void clicked(InputEvent event, float x, float y) {
		players.submitPlayerName(players.playerNameField.getText());
	}
}

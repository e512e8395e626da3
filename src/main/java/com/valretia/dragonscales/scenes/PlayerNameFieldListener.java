/*
 * Text field listener that submits the field's current text as the player name when Enter arrives
 * as a carriage return; other keys are ignored.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public final class PlayerNameFieldListener implements TextField.TextFieldListener {
	
	final ScenePlayers players;
	
	public PlayerNameFieldListener(ScenePlayers players) {
		this.players = players;
	}

	@Override
	public final void keyTyped(TextField textfield, char key) {
		if ('\r' == key) {
			players.submitPlayerName(players.playerNameField.getText());
		}
	}
}

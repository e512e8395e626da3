/*
 * Text field filter that limits player names to letters and digits.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldFilter;

public final class PlayerNameFilter implements TextFieldFilter {
	final ScenePlayers players;
	public PlayerNameFilter(ScenePlayers players) {
		this.players = players;
	}
	public final boolean acceptChar(TextField textField, char key) {
		if (' ' == key) {
			return false;
		} else if (!Character.isLetterOrDigit(key)) {
			return false;
		}
		return true;
	}
}

/*
 * Click listener for keyboard keys in the players scene: it appends the clicked actor's name, not
 * its label, to the scene's text.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersKeyListener extends ClickListener {
	final ScenePlayers scene;
	PlayersKeyListener(ScenePlayers scenePlayers) {
		this.scene = scenePlayers;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		this.scene.appendText(inputEvent.getListenerActor().getName());
	}
}

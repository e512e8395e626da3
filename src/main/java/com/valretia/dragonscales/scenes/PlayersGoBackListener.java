/*
 * Click listener that passes each click on the players scene's back control to the scene's goBack
 * method.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersGoBackListener extends ClickListener {
	final ScenePlayers scene;
	PlayersGoBackListener(ScenePlayers scenePlayers) {
		this.scene = scenePlayers;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		this.scene.goBack();
	}
}

package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersButtonListener extends ClickListener {
	final ScenePlayers scene;
	PlayersButtonListener(ScenePlayers scenePlayers) {
		this.scene = scenePlayers;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		ScenePlayers.access$800(this.scene);
	}
}

package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersClickListener extends ClickListener {
	final ScenePlayers scene;
	PlayersClickListener(ScenePlayers scenePlayers) {
		this.scene = scenePlayers;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		this.scene.goBack();
	}
}

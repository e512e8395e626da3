package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayerClickListener extends ClickListener {
	final ScenePlayers players;

	PlayerClickListener(ScenePlayers scenePlayers) {
		this.players = scenePlayers;
	}

	public final void clicked(InputEvent event, float x, float y) {
		this.players.handlePlayerClick(event.getListenerActor().getName());
	}
}

/*
 * Click listener that tells the players scene to show its new-player panel on each click of the
 * actor it is attached to.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DuplicateNoListener extends ClickListener {
	final ScenePlayers players;
	
	DuplicateNoListener(ScenePlayers players) {
		this.players = players;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		players.showNewPlayerPanel();
	}
}

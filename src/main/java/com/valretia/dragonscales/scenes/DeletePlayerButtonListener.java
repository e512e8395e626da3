/*
 * Forwards a click on a delete button to the players scene as a request to delete one player.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeletePlayerButtonListener extends ClickListener {

	final ScenePlayers	scene;

	DeletePlayerButtonListener(ScenePlayers scene) {
		this.scene = scene;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The name comes from the actor holding this listener, not from a clicked child actor.
		scene.askDeletePlayer(event.getListenerActor().getName());
	}
}

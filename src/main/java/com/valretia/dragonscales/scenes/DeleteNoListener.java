/*
 * Click handler for declining a delete: it only asks the stored players scene to show its players
 * panel again.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeleteNoListener extends ClickListener {

	final ScenePlayers	scene;

	DeleteNoListener(ScenePlayers scene) {
		this.scene = scene;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		scene.showPlayersPanel();
	}
}

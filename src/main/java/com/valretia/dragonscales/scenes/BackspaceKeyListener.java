/*
 * Click listener that removes the last character from the ScenePlayers scene each time its actor
 * is clicked.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackspaceKeyListener extends ClickListener {
	final ScenePlayers scene;
	BackspaceKeyListener(ScenePlayers scenePlayers) {
		this.scene = scenePlayers;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		this.scene.removeLastChar();
	}
}

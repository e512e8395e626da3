/*
 * On each completed click, calls playTestSound on the hub of the SceneOptions this listener was
 * built with.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SoundTestListener extends ClickListener {
	final SceneOptions scene;
	SoundTestListener(SceneOptions sceneOptions) {
		this.scene = sceneOptions;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		this.scene.hub.playTestSound();
	}
}

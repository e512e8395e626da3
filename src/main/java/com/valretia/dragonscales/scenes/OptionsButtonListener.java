package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsButtonListener extends ClickListener {
	final SceneOptions scene;
	OptionsButtonListener(SceneOptions sceneOptions) {
		this.scene = sceneOptions;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		this.scene.hideCredits();
	}
}

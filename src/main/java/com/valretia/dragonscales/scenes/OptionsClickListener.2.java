package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsClickListener extends ClickListener {
	final SceneOptions scene;
	OptionsClickListener(SceneOptions sceneOptions) {
		this.scene = sceneOptions;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		SceneOptions.access$1300(this.scene);
	}
}

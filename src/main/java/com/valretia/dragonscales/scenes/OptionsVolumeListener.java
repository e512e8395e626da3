package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class OptionsVolumeListener extends ChangeListener {
	final SceneOptions scene;
	OptionsVolumeListener(SceneOptions sceneOptions) {
		this.scene = sceneOptions;
	}

	public final void changed(ChangeEvent changeEvent, Actor actor) {
		this.scene.game.setSoundVolume2(this.scene.soundSlider.getValue() / this.scene.soundSliderMax);
	}
}

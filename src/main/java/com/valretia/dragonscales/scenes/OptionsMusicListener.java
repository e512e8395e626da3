/*
 * On each change of the options music slider, sets the hub's music volume to the slider value as a
 * fraction of musicVolumeMax.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class OptionsMusicListener extends ChangeListener {
	final SceneOptions scene;
	OptionsMusicListener(SceneOptions sceneOptions) {
		this.scene = sceneOptions;
	}

	public final void changed(ChangeEvent changeEvent, Actor actor) {
		// For example, slider value 5 with a max of 10 gives a volume of 0.5.
		this.scene.hub.setMusicVolume(this.scene.musicVolumeSlider.getValue() / this.scene.musicVolumeMax);
	}
}

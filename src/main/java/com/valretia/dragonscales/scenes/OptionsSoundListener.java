/*
 * On each change of the options sound slider, sets the hub's sound volume to the slider value as a
 * fraction of soundVolumeMax.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class OptionsSoundListener extends ChangeListener {
	final SceneOptions scene;
	OptionsSoundListener(SceneOptions sceneOptions) {
		this.scene = sceneOptions;
	}

	public final void changed(ChangeEvent changeEvent, Actor actor) {
		// For example, slider value 3 with a max of 12 gives a volume of 0.25.
		this.scene.hub.setSoundVolume(this.scene.soundVolumeSlider.getValue() / this.scene.soundVolumeMax);
	}
}

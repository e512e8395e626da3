package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsFirstToggleListener extends ClickListener {
	final SceneOptions options;
	
	OptionsFirstToggleListener(SceneOptions options) {
		this.options = options;
	}
	@Override
    public final void clicked(InputEvent event, float x, float y) {
		if (options.fullscreenToggle.isChecked()) {
			options.windowedToggle.setChecked(false);
			options.fullscreenToggle.setChecked(true);
			options.assets.setFullscreen();
		}
	}
}

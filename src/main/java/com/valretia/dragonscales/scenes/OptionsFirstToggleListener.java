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
		if (options.onCheckBox.isChecked()) {
			options.offCheckBox.setChecked(false);
			options.onCheckBox.setChecked(true);
			options.game.setFullscreen();
		}
	}
}

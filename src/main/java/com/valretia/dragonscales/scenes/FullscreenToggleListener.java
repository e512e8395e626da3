/*
 * Click listener that switches the game to fullscreen and clears the windowed toggle whenever the
 * click leaves the fullscreen toggle checked.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FullscreenToggleListener extends ClickListener {
	final SceneOptions options;
	
	FullscreenToggleListener(SceneOptions options) {
		this.options = options;
	}
	@Override
    public final void clicked(InputEvent event, float x, float y) {
		if (options.fullscreenToggle.isChecked()) {
			// Unchecking the windowed toggle keeps the two display options mutually exclusive.
			options.windowedToggle.setChecked(false);
			options.fullscreenToggle.setChecked(true);
			options.hub.setFullscreen();
		}
	}
}

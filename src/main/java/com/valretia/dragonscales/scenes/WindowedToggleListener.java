/*
 * Click listener that, when the click leaves the windowed toggle checked, clears the fullscreen
 * toggle and switches the game to windowed mode.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WindowedToggleListener extends ClickListener {
	final SceneOptions options;
	
	WindowedToggleListener(SceneOptions options) {
		this.options = options;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (options.windowedToggle.isChecked()) {
			options.windowedToggle.setChecked(true);
			options.fullscreenToggle.setChecked(false);
			options.hub.setWindowed();
		}
	}
}

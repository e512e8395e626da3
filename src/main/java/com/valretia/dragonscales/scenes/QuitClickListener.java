/*
 * Click listener that closes the quit dialog scene by calling its closeDialog method on each
 * click.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitClickListener extends ClickListener {
	final SceneQuit quit;

	QuitClickListener(SceneQuit sceneQuit) {
		this.quit = sceneQuit;
	}

	public final void clicked(InputEvent event, float x, float y) {
		this.quit.closeDialog();
	}
}

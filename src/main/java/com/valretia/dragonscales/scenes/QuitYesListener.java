/*
 * On each completed click, calls requestExit on the hub of the SceneQuit this listener was built
 * with.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitYesListener extends ClickListener {
	final SceneQuit scene;
	QuitYesListener(SceneQuit sceneQuit) {
		this.scene = sceneQuit;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		this.scene.hub.requestExit();
	}
}

/*
 * Touch listener for map level buttons that starts the touched button's level and group as soon as
 * the touch goes down.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class MapChamberListener extends InputListener {
	final SceneMap scene;
	MapChamberListener(SceneMap sceneMap) {
		this.scene = sceneMap;
	}

	public final boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
		// Must be attached to a LevelButton; on any other actor the cast throws.
		LevelButton levelButton = (LevelButton)inputEvent.getListenerActor();
		SceneMap.startLevel(this.scene, levelButton.level, levelButton.group);
		// Returning true claims the touch, so touchUp is sent here and does nothing.
		return true;
	}

	public final void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
	}
}

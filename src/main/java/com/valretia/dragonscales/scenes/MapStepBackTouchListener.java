/*
 * Touch listener that scrolls the map one page back from the page that holds leftLevel, and does
 * nothing when leftLevel is 0 or less.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class MapStepBackTouchListener extends InputListener {
	final SceneMap scene;
	MapStepBackTouchListener(SceneMap sceneMap) {
		this.scene = sceneMap;
	}

	public final boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
		if (this.scene.leftLevel > 0) {
			// For example, leftLevel 4 gives target page 4 / 2 - 1 = 1.
			int previousPage = this.scene.leftLevel / 2 - 1;
			SceneMap.scrollToPage(this.scene, previousPage);
		}
		return true;
	}

	public final void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
	}
}

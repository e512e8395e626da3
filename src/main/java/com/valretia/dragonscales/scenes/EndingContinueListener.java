/*
 * Touch handler for the ending scene: the first touch records the map as the current profile's
 * resume point, pushes the main menu, then shuts off further input on the stage.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;

final class EndingContinueListener extends InputListener {
	// Assertions follow the enabled state of SceneEnding
	private static final boolean assertionsOff = !SceneEnding.class.desiredAssertionStatus();
	
	final SceneEnding ending;
	
	EndingContinueListener(SceneEnding ending) {
		this.ending = ending;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		User user = ending.hub.userProfiles.getCurrentProfile();

		// A null profile fails here only when assertions are on; otherwise the next call throws a
		// NullPointerException.
		if (!assertionsOff && null == user) {
			throw new AssertionError();
		}

		user.setSavedWhere(Scene.MAP);
		ending.hub.sceneManager.pushScene(Scene.MAINMENU);
		// Detaching the scene's listener and disabling touch on the root stops a second tap from
		// pushing the menu again.
		ending.stage.getRoot().removeListener(ending.inputListener);
		ending.stage.getRoot().setTouchable(Touchable.disabled);

		// Returning true claims the touch, so scene2d sends this pointer's touchUp back here.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}

}

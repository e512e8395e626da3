/*
 * When run, lets the ending scene's stage root take touches again and attaches the scene's input
 * listener to it.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.Touchable;

final class EndingEnableRunnable implements Runnable {
	final SceneEnding scene;
	EndingEnableRunnable(SceneEnding sceneEnding) {
		this.scene = sceneEnding;
	}

	public final void run() {
		this.scene.stage.getRoot().setTouchable(Touchable.enabled);
		this.scene.stage.getRoot().addListener(this.scene.inputListener);
	}
}

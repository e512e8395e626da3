/*
 * When run, makes the ending scene's lightball flicker a few times in place.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class EndingBlinkRunnable implements Runnable {
	final SceneEnding scene;
	EndingBlinkRunnable(SceneEnding sceneEnding) {
		this.scene = sceneEnding;
	}

	public final void run() {
		// Eight rounds of 0.8 alpha, back to full, then a pause: each round takes 0.4 s, so 3.2 s
		// in all.
		this.scene.lightball.addAction(Actions.repeat(8, Actions.sequence(Actions.alpha(0.8f, 0.1f), Actions.alpha(1.0f, 0.1f), Actions.delay(0.2f))));
	}
}

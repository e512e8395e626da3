/*
 * When run, replaces the ending scene's message label text with the three-line closing
 * congratulations.
 */
package com.valretia.dragonscales.scenes;

final class EndingMessageRunnable implements Runnable {
	final SceneEnding scene;
	EndingMessageRunnable(SceneEnding sceneEnding) {
		this.scene = sceneEnding;
	}

	public final void run() {
		this.scene.message.setText("Congratulations!\nThe journey has reached its end...\nAnd light pervades everything, again.");
	}
}

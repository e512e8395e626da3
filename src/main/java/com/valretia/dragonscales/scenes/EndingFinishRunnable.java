/*
 * When run, tells the ending scene to show its final background; it holds nothing besides the
 * scene.
 */
package com.valretia.dragonscales.scenes;

final class EndingFinishRunnable implements Runnable {
	final SceneEnding scene;
	EndingFinishRunnable(SceneEnding sceneEnding) {
		this.scene = sceneEnding;
	}

	public final void run() {
		this.scene.showFinalBackground();
	}
}

/*
 * Runnable that calls showDragonsScene on the held ending scene, so that call can be handed around
 * as a task.
 */
package com.valretia.dragonscales.scenes;

final class EndingDragonsRunnable implements Runnable {
	final SceneEnding ending;

	EndingDragonsRunnable(SceneEnding sceneEnding) {
		this.ending = sceneEnding;
	}

	public final void run() {
		this.ending.showDragonsScene();
	}
}

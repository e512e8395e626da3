/*
 * When run, sets the scene's boardRendering flag to true; nothing here sets it back.
 */
package com.valretia.dragonscales.scenes;

final class StartBoardRenderingRunnable implements Runnable {

	final SceneBoard	scene;

	StartBoardRenderingRunnable(SceneBoard scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		scene.boardRendering = true;
	}
}

/*
 * Deferred call: when run, calls startBoard on the given SceneBoard.
 */
package com.valretia.dragonscales.scenes;

final class StartBoardRunnable implements Runnable {

	final SceneBoard	scene;

	StartBoardRunnable(SceneBoard scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		scene.startBoard();
	}
}

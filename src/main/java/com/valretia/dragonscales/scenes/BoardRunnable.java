package com.valretia.dragonscales.scenes;

final class BoardRunnable implements Runnable {

	final SceneBoard	scene;

	BoardRunnable(SceneBoard scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		scene.startBoard();
	}
}

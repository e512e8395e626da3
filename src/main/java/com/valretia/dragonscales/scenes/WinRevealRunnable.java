package com.valretia.dragonscales.scenes;

final class WinRevealRunnable implements Runnable {

	final SceneBoard	scene;

	WinRevealRunnable(SceneBoard scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		scene.boardRendering = true;
	}
}

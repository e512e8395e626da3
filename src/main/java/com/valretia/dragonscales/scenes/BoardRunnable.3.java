package com.valretia.dragonscales.scenes;

final class BoardRunnable implements Runnable {
	final SceneBoard scene;
	BoardRunnable(SceneBoard sceneBoard) {
		this.scene = sceneBoard;
	}

	public final void run() {
		SceneBoard.access$100(this.scene);
	}
}

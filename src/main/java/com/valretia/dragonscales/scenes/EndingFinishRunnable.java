package com.valretia.dragonscales.scenes;

final class EndingFinishRunnable implements Runnable {
	final SceneEnding scene;
	EndingFinishRunnable(SceneEnding sceneEnding) {
		this.scene = sceneEnding;
	}

	public final void run() {
		SceneEnding.access$400(this.scene);
	}
}

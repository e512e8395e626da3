package com.valretia.dragonscales.scenes;

final class EndingTask implements Runnable {
	final SceneEnding ending;

	EndingTask(SceneEnding sceneEnding) {
		this.ending = sceneEnding;
	}

	public final void run() {
		this.ending.showDragonsScene();
	}
}

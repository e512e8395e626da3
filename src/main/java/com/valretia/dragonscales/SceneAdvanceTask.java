package com.valretia.dragonscales;

final class SceneAdvanceTask implements Runnable {

	final BoardDirector outer;

	SceneAdvanceTask(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.sceneBoard.startShake();
	}

}

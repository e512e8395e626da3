package com.valretia.dragonscales;

final class SceneAdvanceTaskSecond implements Runnable {

	final BoardDirector outer;

	SceneAdvanceTaskSecond(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.sceneBoard.startShake();
	}

}

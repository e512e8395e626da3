package com.valretia.dragonscales;

final class SuperSlayerShakeTask implements Runnable {

	final BoardDirector outer;

	SuperSlayerShakeTask(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.sceneBoard.startShake();
	}

}

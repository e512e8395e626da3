package com.valretia.dragonscales;

final class SlayerShakeTask implements Runnable {

	final BoardDirector outer;

	SlayerShakeTask(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.sceneBoard.startShake();
	}

}

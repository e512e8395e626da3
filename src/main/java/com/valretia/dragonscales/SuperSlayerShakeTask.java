/*
 * Runnable that starts the board scene's shake effect on the owning BoardDirector when run.
 */
package com.valretia.dragonscales;

final class SuperSlayerShakeTask implements Runnable {

	final BoardDirector owner;

	SuperSlayerShakeTask(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.sceneBoard.startShake();
	}

}

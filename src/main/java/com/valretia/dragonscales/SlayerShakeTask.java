/*
 * Runnable that starts the board scene's shake effect on the owning BoardDirector.
 */
package com.valretia.dragonscales;

final class SlayerShakeTask implements Runnable {

	final BoardDirector owner;

	SlayerShakeTask(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.sceneBoard.startShake();
	}

}

/*
 * Runnable that, when run, calls goToMap on the dragon-cleared scene passed to its constructor.
 */
package com.valretia.dragonscales.scenes;

final class DragonClearedMapRunnable implements Runnable {
	final SceneDragoncleared dragoncleared;
	DragonClearedMapRunnable(SceneDragoncleared dragoncleared) {
		this.dragoncleared = dragoncleared;
	}
	@Override
	public final void run() {
		dragoncleared.goToMap();
	}
}

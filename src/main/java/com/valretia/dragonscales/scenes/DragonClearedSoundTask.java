/*
 * Runnable that plays the dragon-cleared card sound through the given scene's hub sound player
 * each time it runs.
 */
package com.valretia.dragonscales.scenes;

import com.valretia.osiki.data.RainbowSound;

final class DragonClearedSoundTask implements Runnable {
	final SceneDragoncleared scene;

	DragonClearedSoundTask(SceneDragoncleared dragoncleared) {
		this.scene = dragoncleared;
	}

	public final void run() {
		this.scene.hub.soundPlayer.play(RainbowSound.DragonClearedCard);
	}
}

/*
 * Runnable that plays the ending ball sound through the ending scene's hub sound player each time
 * it runs.
 */
package com.valretia.dragonscales.scenes;

import com.valretia.osiki.data.RainbowSound;

final class EndingBallSoundTask implements Runnable {
	final SceneEnding ending;

	EndingBallSoundTask(SceneEnding sceneEnding) {
		this.ending = sceneEnding;
	}

	public final void run() {
		this.ending.hub.soundPlayer.play(RainbowSound.EndingBall);
	}
}

/*
 * Runnable that plays the Victory sound through the owner's sound player when run.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class VictorySound implements Runnable {

	final BoardDirector owner;

	VictorySound(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.soundPlayer.play(RainbowSound.Victory);
	}

}

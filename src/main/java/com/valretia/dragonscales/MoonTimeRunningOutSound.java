/*
 * Runnable that plays the MoonTimeRunningOut sound through the owner's sound player when run.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class MoonTimeRunningOutSound implements Runnable {

	final BoardDirector owner;

	MoonTimeRunningOutSound(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.soundPlayer.play(RainbowSound.MoonTimeRunningOut);
	}

}

/*
 * Runnable that plays the DragonMadness sound through the owner's sound player whenever it is run.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class DragonMadnessSound implements Runnable {

	final BoardDirector owner;

	DragonMadnessSound(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.soundPlayer.play(RainbowSound.DragonMadness);
	}

}

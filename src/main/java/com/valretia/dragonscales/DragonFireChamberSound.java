/*
 * Runnable that plays the DragonFireChamber sound through the owner's sound player, so the cue can
 * be scheduled for later.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class DragonFireChamberSound implements Runnable {

	final BoardDirector owner;

	DragonFireChamberSound(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.soundPlayer.play(RainbowSound.DragonFireChamber);
	}

}

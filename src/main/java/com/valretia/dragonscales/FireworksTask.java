/*
 * Runnable that restarts the owner's first fireworks effect, plays the Fireworks sound and then
 * makes that effect visible.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class FireworksTask implements Runnable {

	final BoardDirector owner;

	FireworksTask(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.fireworks.restart();
		this.owner.soundPlayer.play(RainbowSound.Fireworks);
		this.owner.fireworks.setVisible(true);
	}

}

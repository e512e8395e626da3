/*
 * Runnable that restarts the owner's second fireworks effect, fireworks2, plays the Fireworks
 * sound and then makes that effect visible.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class SecondFireworksTask implements Runnable {

	final BoardDirector owner;

	SecondFireworksTask(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.fireworks2.restart();
		this.owner.soundPlayer.play(RainbowSound.Fireworks);
		this.owner.fireworks2.setVisible(true);
	}

}

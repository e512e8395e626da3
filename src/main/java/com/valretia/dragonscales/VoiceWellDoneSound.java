/*
 * Runnable that plays the VoiceWellDone sound through the owner's sound player when run.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class VoiceWellDoneSound implements Runnable {
	final BoardDirector owner;

	VoiceWellDoneSound(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.soundPlayer.play(RainbowSound.VoiceWellDone);
	}
}

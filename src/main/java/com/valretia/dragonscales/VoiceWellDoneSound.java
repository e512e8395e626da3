package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class VoiceWellDoneSound implements Runnable {
	final BoardDirector outer;

	VoiceWellDoneSound(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.soundPlayer.play(RainbowSound.VoiceWellDone);
	}
}

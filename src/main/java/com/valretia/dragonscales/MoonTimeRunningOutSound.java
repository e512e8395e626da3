package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class MoonTimeRunningOutSound implements Runnable {

	final BoardDirector outer;

	MoonTimeRunningOutSound(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.soundPlayer.play(RainbowSound.MoonTimeRunningOut);
	}

}

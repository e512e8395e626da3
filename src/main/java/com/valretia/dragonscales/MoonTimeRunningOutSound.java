package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class MoonTimeRunningOutSound implements Runnable {

	final BoardScreen outer;

	MoonTimeRunningOutSound(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.soundPlayer.play(RainbowSound.MoonTimeRunningOut);
	}

}

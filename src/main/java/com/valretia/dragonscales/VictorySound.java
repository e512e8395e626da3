package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class VictorySound implements Runnable {

	final BoardDirector outer;

	VictorySound(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.soundPlayer.play(RainbowSound.Victory);
	}

}

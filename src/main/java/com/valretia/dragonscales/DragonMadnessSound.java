package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class DragonMadnessSound implements Runnable {

	final BoardScreen outer;

	DragonMadnessSound(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.soundPlayer.play(RainbowSound.DragonMadness);
	}

}

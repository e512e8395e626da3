package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class DragonMadnessSound implements Runnable {

	final BoardDirector outer;

	DragonMadnessSound(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.soundPlayer.play(RainbowSound.DragonMadness);
	}

}

package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class DragonFireChamberSound implements Runnable {

	final BoardDirector outer;

	DragonFireChamberSound(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.soundPlayer.play(RainbowSound.DragonFireChamber);
	}

}

package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class FireworksTask implements Runnable {

	final BoardDirector outer;

	FireworksTask(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.fireworks.restart();
		this.outer.soundPlayer.play(RainbowSound.Fireworks);
		this.outer.fireworks.setVisible(true);
	}

}

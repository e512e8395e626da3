package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class FireworksTask implements Runnable {

	final BoardScreen outer;

	FireworksTask(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.fireworks1.reset();
		this.outer.soundPlayer.play(RainbowSound.Fireworks);
		this.outer.fireworks1.setVisible(true);
	}

}

package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class SecondFireworksTask implements Runnable {

	final BoardDirector outer;

	SecondFireworksTask(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.fireworks2.restart();
		this.outer.soundPlayer.play(RainbowSound.Fireworks);
		this.outer.fireworks2.setVisible(true);
	}

}

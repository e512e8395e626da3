package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class SecondFireworksTask implements Runnable {

	final BoardScreen outer;

	SecondFireworksTask(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.fireworks2.reset();
		this.outer.soundPlayer.play(RainbowSound.Fireworks);
		this.outer.fireworks2.setVisible(true);
	}

}

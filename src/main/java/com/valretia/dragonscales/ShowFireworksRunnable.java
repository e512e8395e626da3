package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class ShowFireworksRunnable implements Runnable {
    final LevelScreen host;

    ShowFireworksRunnable(LevelScreen screen) {
        this.host = screen;
    }

    @Override
    public final void run() {
        this.host.fireworks3.start();
        this.host.sounds.play(RainbowSound.Fireworks);
        this.host.fireworks3.setVisible(true);
    }
}

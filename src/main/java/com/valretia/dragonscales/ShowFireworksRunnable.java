package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class ShowFireworksRunnable implements Runnable {
    final BoardDirector host;

    ShowFireworksRunnable(BoardDirector screen) {
        this.host = screen;
    }

    @Override
    public final void run() {
        this.host.fireworks3.restart();
        this.host.soundPlayer.play(RainbowSound.Fireworks);
        this.host.fireworks3.setVisible(true);
    }
}

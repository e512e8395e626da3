/*
 * Deferred step that restarts the fireworks3 effect, plays the fireworks sound and makes the
 * effect visible.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.data.RainbowSound;

final class ShowFireworksRunnable implements Runnable {
    final BoardDirector owner;

    ShowFireworksRunnable(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.fireworks3.restart();
        this.owner.soundPlayer.play(RainbowSound.Fireworks);
        this.owner.fireworks3.setVisible(true);
    }
}

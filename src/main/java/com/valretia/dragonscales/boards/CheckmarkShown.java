/*
 * Runnable that, when run, plays the CheckmarkStamp sound through the owning GoalBoard's sound
 * player.
 */
package com.valretia.dragonscales.boards;

import com.valretia.osiki.data.RainbowSound;

final class CheckmarkShown implements Runnable {

    final GoalBoard owner;

    CheckmarkShown(GoalBoard owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.soundPlayer.play(RainbowSound.CheckmarkStamp);
    }

}

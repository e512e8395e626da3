/*
 * Runnable that fades the Director_4_1 mentor hand out over 0.2 seconds and then hides it.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class FadeOutHandRunnable4_1 implements Runnable {
    final Director_4_1 owner;

    FadeOutHandRunnable4_1(Director_4_1 director) {
        this.owner = director;
    }

    @Override
    public final void run() {
        // Clearing first stops any running hand animation from competing with the fade.
        this.owner.mentorHand.clearActions();
        this.owner.mentorHand.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.hide()));
    }
}

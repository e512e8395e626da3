/*
 * Fades the Director_2_3 hand out over 0.2 s, then hides it.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class FadeOutHandRunnable2_3 implements Runnable {
    final Director_2_3 director;

    FadeOutHandRunnable2_3(Director_2_3 director) {
        this.director = director;
    }

    @Override
    public final void run() {
        // Drops any running hand animation so it cannot override the fade.
        this.director.hand.clearActions();
        this.director.hand.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.hide()));
    }
}

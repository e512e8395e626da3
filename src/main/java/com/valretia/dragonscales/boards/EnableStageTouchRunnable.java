/*
 * When run, sets the root of the MessageBoxBig's stage to Touchable.enabled, so touch input can
 * reach that stage's actor tree.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.Touchable;

final class EnableStageTouchRunnable implements Runnable {

    final MessageBoxBig owner;

    EnableStageTouchRunnable(MessageBoxBig owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.stage.getRoot().setTouchable(Touchable.enabled);
    }

}

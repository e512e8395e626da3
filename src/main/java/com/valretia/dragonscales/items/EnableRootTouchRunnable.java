/*
 * Runs as the last step of the window's slide-in sequence and turns touch input back on for the
 * whole stage root.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.Touchable;

final class EnableRootTouchRunnable implements Runnable {

    final SelectItemsWindow window;

    EnableRootTouchRunnable(SelectItemsWindow window) {
        this.window = window;
    }

    @Override
    public final void run() {
        window.stage.getRoot().setTouchable(Touchable.enabled);
    }

}

/*
 * Touch listener whose touch-down calls InboardStoreWindow.onCloseCopyTouched, which has an empty
 * body, so the listener's only effect is returning the base touchDown result.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class IdleTouchListener extends InputListener {
    final InboardStoreWindow window;

    IdleTouchListener(InboardStoreWindow window) {
        this.window = window;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        InboardStoreWindow.onCloseCopyTouched();
        return super.touchDown(event, x, y, pointer, button);
    }
}

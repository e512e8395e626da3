/*
 * Closes the item window whenever its actor gets a touch-down; the window attaches it to the
 * store's play button.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class HideWindowListener extends InputListener {

    final SelectItemsWindow window;

    HideWindowListener(SelectItemsWindow window) {
        this.window = window;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        window.hide();
        return super.touchDown(event, x, y, pointer, button);
    }

}

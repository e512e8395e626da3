/*
 * Declines a pending purchase in an InboardStoreWindow: each touch-down closes the confirm dialog,
 * clears the pending item and returns the base touchDown result.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ConfirmNoListener extends InputListener {
    final InboardStoreWindow window;

    ConfirmNoListener(InboardStoreWindow window) {
        this.window = window;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        window.hideConfirm();
        // Reset only after hideConfirm, since hideConfirm reads pendingItem to hide its title and
        // picture.
        window.pendingItem = SelectItemsWindow.Item.NONE;
        return super.touchDown(event, x, y, pointer, button);
    }
}

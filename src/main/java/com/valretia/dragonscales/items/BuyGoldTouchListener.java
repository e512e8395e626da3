/*
 * Scene2d touch listener whose every touch-down calls the static SelectItemsWindow.buyGold, then
 * returns the base InputListener.touchDown result, which in libGDX is false, so no later touch-up
 * or drag reaches it.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BuyGoldTouchListener extends InputListener {
    final SelectItemsWindow popupWindow;

    BuyGoldTouchListener(SelectItemsWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        SelectItemsWindow.buyGold();
        return super.touchDown(event, x, y, pointer, button);
    }
}

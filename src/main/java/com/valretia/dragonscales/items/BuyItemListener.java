/*
 * Touch listener bound to one SelectItemsWindow.Item; each touch-down has that item buy its own
 * itemType, then returns the base InputListener.touchDown result.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BuyItemListener extends InputListener {
    final SelectItemsWindow.Item item;

    BuyItemListener(SelectItemsWindow.Item item) {
        this.item = item;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        item.buy(item.itemType);
        return super.touchDown(event, x, y, pointer, button);
    }
}

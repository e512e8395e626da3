/*
 * On touch-down, flips the item between picked and unpicked: a picked item leaves its slot, an
 * unpicked one goes into the first open empty slot.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.dragonscales.items.SelectItemsWindow.Item;

final class ItemTouchListener extends InputListener {

    final Item item;

    ItemTouchListener(Item item) {
        this.item = item;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        item.toggle(item.itemType);
        return super.touchDown(event, x, y, pointer, button);
    }

}

/*
 * Touch listener bound to one SelectItemsWindow.Item constant; a touch-down calls that item's
 * deActivateItem with its own itemType, so each listener deselects only the item it was built
 * with.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.dragonscales.items.SelectItemsWindow.Item;

final class ItemDeselectListener extends InputListener
{
    final Item item;

    ItemDeselectListener( Item _item )
    {
        super();
        item = _item;
        return;
    }

    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        this.item.deActivateItem( this.item.itemType );
        return super.touchDown( event, x, y, pointer, button );
    }
}

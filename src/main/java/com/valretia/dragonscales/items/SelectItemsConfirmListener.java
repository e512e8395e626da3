/*
 * Touch listener that confirms a buy on touch-down by passing its select-items window to the
 * static SelectItemsWindow.confirmBuy.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SelectItemsConfirmListener extends InputListener
{
    final SelectItemsWindow selectWindow;

    SelectItemsConfirmListener(SelectItemsWindow _selectWindow )
    {
        super();
        this.selectWindow = _selectWindow;
        return;
    }

    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        SelectItemsWindow.confirmBuy(this.selectWindow);
        // Returns false by default, so later touch events for this pointer skip this listener.
        return super.touchDown( event, x, y, pointer, button );
    }
}

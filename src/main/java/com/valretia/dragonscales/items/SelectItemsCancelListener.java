/*
 * Touch listener that cancels a buy on touch-down by passing its select-items window to the static
 * SelectItemsWindow.cancelBuy.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SelectItemsCancelListener extends InputListener
{
    final SelectItemsWindow selectWindow;

    SelectItemsCancelListener( SelectItemsWindow _selectWindow )
    {
        super();
        this.selectWindow = _selectWindow;
        return;
    }

    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        SelectItemsWindow.cancelBuy(this.selectWindow);
        // The base result is false, so this listener does not claim the touch.
        return super.touchDown( event, x, y, pointer, button );
    }
}

/*
 * Touch listener for a buy-slot control: each touch-down asks the select-items window to run its
 * slot selection.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BuySlotTouchListener extends InputListener
{
    final SelectItemsWindow selectWindow;

    BuySlotTouchListener( SelectItemsWindow _selectWindow )
    {
        super();
        this.selectWindow = _selectWindow;
        return;
    }

    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        event.getListenerActor().getName();

        this.selectWindow.selectSlot();

        // The base result is false, so later touchUp events for this pointer are not routed here.
        return super.touchDown( event, x, y, pointer, button );
    }
}

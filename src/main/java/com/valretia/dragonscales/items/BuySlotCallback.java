/*
 * Event callback that ignores its message and has the select-items window run selectSlot, the same
 * call BuySlotTouchListener makes on a touch.
 */
package com.valretia.dragonscales.items;

import com.valretia.osiki.events.EventListener;

final class BuySlotCallback implements EventListener
{
    final SelectItemsWindow selectWindow;

    BuySlotCallback(SelectItemsWindow _selectWindow )
    {
        this.selectWindow = _selectWindow;
        return;
    }

    @Override
    public void onEvent( Object _message )
    {
        this.selectWindow.selectSlot();
        return;
    }
}

package com.valretia.dragonscales.items;

import com.valretia.osiki.events.EventListener;

final class SelectItemsNotifier implements EventListener
{
    final SelectItemsWindow selectWindow;

    SelectItemsNotifier(SelectItemsWindow _selectWindow )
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

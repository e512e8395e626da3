package com.valretia.dragonscales.items;

import com.valretia.osiki.callbacks.NotifyListener;

final class SelectItemsNotifier implements NotifyListener
{
    final SelectItemsWindow selectWindow;

    SelectItemsNotifier(SelectItemsWindow _selectWindow )
    {
        this.selectWindow = _selectWindow;
        return;
    }

    @Override
    public void onNotify( Object _message )
    {
        this.selectWindow.updateSelection();
        return;
    }
}

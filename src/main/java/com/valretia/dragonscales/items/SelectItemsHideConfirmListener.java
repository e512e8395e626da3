/*
 * Touch listener that dismisses the select-items window's confirmation on touch-down by calling
 * hideConfirm, leaving the rest of the window as it is.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SelectItemsHideConfirmListener extends InputListener
{
    final SelectItemsWindow selectWindow;

    SelectItemsHideConfirmListener( SelectItemsWindow _selectWindow )
    {
        super();
        this.selectWindow = _selectWindow;
        return;
    }

    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        // Hide the confirmation
        this.selectWindow.hideConfirm();

        // The base result is false, so the touch stays unclaimed here.
        return super.touchDown( event, x, y, pointer, button );
    }
}

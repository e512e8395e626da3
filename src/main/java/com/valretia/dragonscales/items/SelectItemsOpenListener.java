package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SelectItemsOpenListener extends InputListener
{
    final SelectItemsWindow selectWindow;

    SelectItemsOpenListener( SelectItemsWindow _selectWindow )
    {
        super();
        this.selectWindow = _selectWindow;
        return;
    }

    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        // Perform open
        this.selectWindow.hideConfirm();

        return super.touchDown( event, x, y, pointer, button );
    }
}

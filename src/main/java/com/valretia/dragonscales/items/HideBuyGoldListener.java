/*
 * Touch listener that closes the buy-gold window on touch-down by calling hideBuyGoldWindow on the
 * store window it was built with.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class HideBuyGoldListener extends InputListener
{
    final InboardStoreWindow window;

    HideBuyGoldListener( InboardStoreWindow _window )
    {
        super();
        this.window = _window;
        return;
    }

    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        // Trigger the closure of the window
        window.hideBuyGoldWindow();

        // Returning the base false result leaves the touch unclaimed by this listener.
        return super.touchDown( event, x, y, pointer, button );
    }

}

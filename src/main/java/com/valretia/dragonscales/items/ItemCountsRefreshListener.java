/*
 * Touch listener that, on touch-down, asks the store window to refresh its item counts, so the
 * counts shown can be updated on demand.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ItemCountsRefreshListener extends InputListener
{
    final InboardStoreWindow window;

    ItemCountsRefreshListener( InboardStoreWindow _window )
    {
        super();
        this.window = _window;
        return;
    }

    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        window.refreshItemCounts();

        // Returns false by default, leaving the touch unclaimed.
        return super.touchDown( event, x, y, pointer, button );
    }
}

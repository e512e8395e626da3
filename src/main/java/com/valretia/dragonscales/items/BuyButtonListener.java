/*
 * Reacts to a touch on a store item's buy button by asking the owning store window to show its
 * confirmation for that item view, so no purchase happens directly here.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BuyButtonListener extends InputListener
{
    final StoreItemView view;
    final InboardStoreWindow store;
    /**
     * Only this window is called on touch; it receives itemView so the confirmation knows which
     * item was chosen.
     */
    final InboardStoreWindow window;
    final StoreItemView itemView;

    /** This is the controller of the buy button
     *  graphic representation, we receive the
     *  view here.
     */
    BuyButtonListener( StoreItemView _view,
                       InboardStoreWindow _store,
                       InboardStoreWindow _owner,
                       StoreItemView _itemView
    )
    {
        super();

        this.view = _view;
        this.store = _store;
        this.window = _owner;
        this.itemView = _itemView;
        return;
    }

    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        // Perform the buy action
        window.showConfirm( this.itemView );

        // Returns the base InputListener result, false in libGDX, so this listener does not claim
        // the touch's later touchUp events.
        return super.touchDown( event, x, y, pointer, button );
    }
}

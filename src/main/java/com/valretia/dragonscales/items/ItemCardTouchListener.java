package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** This class is used to monitor the touch events triggered
 *  on a card.
 */
final class ItemCardTouchListener extends InputListener
{
    /**
     * Reads selectListener and card from the actor at touch time, so replacing them takes effect
     * without re-registering. card is null until a payload arrives.
     */
    final ItemCardActor view;

    /** Default constructor that is passed the view it is working for. */
    ItemCardTouchListener(ItemCardActor _view )
    {
        super();
        this.view = _view;
        return;
    }

    /** Forwards a touch on the card to its selection listener. */
    @Override
    public boolean touchDown( InputEvent event, float x, float y, int pointer, int button )
    {
        // Trigger the card's selection for the user to use it.
        this.view.selectListener.onEvent( this.view.card );

        // Keep the event spreading to other listeners
        return super.touchDown( event, x, y, pointer, button );
    }
}

/*
 * A group that turns deck slot changes into card actors. onPayload binds the BoardItemDeck, and
 * each SET_CARD then places a new ItemCardActor for the slot the deck reports as last set.
 * onPayload must come first, since deck stays null until then.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardEventListener;
import com.valretia.dragonscales.boards.EventDispatcher;
import com.valretia.osiki.events.EventListener;

public final class BoardItemDeckView extends Group implements BoardEventListener {
    private BoardItemDeck deck = null;
    private final ItemCardViews cardViews;
    private final Array views = new Array(5);
    private EventListener callback = EventListener.NOOP;

    @Override
    public final void onPayload(EventDispatcher payload) {
        deck = (BoardItemDeck) payload;
    }

    @Override
    public final void onEvent() {}

    public BoardItemDeckView(ItemCardViews graphics, EventListener callback) {
        this.cardViews = graphics;
        this.callback = callback;

        // Five EMPTY placeholders match the deck's largest slot count, so views.set has an entry
        // for any slot index the deck can report.
        for (int i = 0; i < 5; i++)
            views.add(ItemCardActor.EMPTY);
    }

    public final ItemCardActor getCardView(int index) {
        if (index >= views.size)
            return ItemCardActor.EMPTY;
        return (ItemCardActor) views.get(index);
    }

    @Override
    public final void onStateChange(Enum operation) {
        switch ((BoardItemDeck.Operation) operation) {
            case SET_CARD:
                int slotIndex = deck.getLastSetIndex();
                ItemCard card = deck.getCard(slotIndex);

                // Cards of type NONE, such as the empty cards setSlots installs, get no actor.
                if (ItemType.NONE == card.type)
                    break;

                ItemCardActor view = new ItemCardActor(cardViews, callback);
                addActor(view);
                view.toFront();
                // Actors are spaced 180 px apart at height 33; slot 2 sits at x 360.
                view.setPosition(slotIndex * 180, 33);
                view.setVisible(true);

                views.set(slotIndex, view);
                // The card's later dispatches go to this actor once it is registered as a
                // listener.
                card.addListener(view);
                break;
        }
    }
}

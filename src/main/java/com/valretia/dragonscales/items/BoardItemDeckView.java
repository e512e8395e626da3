package com.valretia.dragonscales.items;

import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.GameListener;
import com.valretia.dragonscales.boards.GamePayload;
import com.valretia.osiki.actors.BaseGroup;
import com.valretia.osiki.callback.Callback;

public final class BoardItemDeckView extends BaseGroup implements GameListener {
    private BoardItemDeck deck = null;
    private final ItemCardViews viewFactory;
    private final Array views = new Array(5);
    private Callback callback = Callback.NOOP;

    @Override
    public final void onPayload(GamePayload payload) {
        deck = (BoardItemDeck) payload;
    }

    @Override
    public final void onEvent() {}

    public BoardItemDeckView(ItemCardViews graphics, Callback callback) {
        this.viewFactory = graphics;
        this.callback = callback;

        for (int i = 0; i < 5; i++)
            views.add(ItemView.EMPTY);
    }

    public final ItemView getCardView(int index) {
        if (index >= views.size)
            return ItemView.EMPTY;
        return (ItemView) views.get(index);
    }

    @Override
    public final void onStateChange(Enum operation) {
        switch ((BoardItemDeck.Operation) operation) {
            case SET_CARD:
                int slotIndex = deck.getSelectedIndex();
                ItemCard card = deck.getCard(slotIndex);

                if (ItemType.NONE == card.type)
                    break;

                ItemView view = new ItemView(viewFactory, callback);
                addActor(view);
                view.toFront();
                view.setPosition(slotIndex * 180, 33);
                view.setVisible(true);

                views.set(slotIndex, view);
                card.attachView(view);
                break;
        }
    }
}

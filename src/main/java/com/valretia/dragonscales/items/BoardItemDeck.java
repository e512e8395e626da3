/*
 * A deck of two to five ItemCard slots. Each slot change dispatches SET_CARD and records the slot
 * in lastSetIndex for listeners to read.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.EventDispatcher;

public final class BoardItemDeck extends EventDispatcher {
    private int lastSetIndex;

    private final Array cards = new Array(5);

    public BoardItemDeck(int slots) {
        setSlots(slots);
    }

    public final void setSlots(int count) {
        // Counts outside the range are clamped: 7 gives 5 slots, and 1 gives 2.
        count = MathUtils.clamp(count, 2, 5);
        cards.clear();
        // Заполняем весь массив пустышками, инициализация сеттерами не делает размер внутреннего массива равным количеству элементов
        for (int i = 0; i < count; i++)
            cards.add(ItemCard.EMPTY);
        // Because the placeholders are EMPTY, setCard skips signal for them. Each slot then gets a
        // fresh NONE card and one SET_CARD dispatch, which leaves lastSetIndex at count - 1.
        for (int i = 0; i < count; i++)
            setCard(ItemCard.createEmpty(), i);
    }

    public final int getSlotCount() {
        return cards.size;
    }

    public final void setCard(ItemCard card, int index) {
        // An index past the slot count is ignored, with no dispatch and no change to lastSetIndex.
        if (cards.size <= index)
            return;
        ItemCard current = (ItemCard) cards.get(index);
        if (current != ItemCard.EMPTY)
            current.signal();
        cards.set(index, card);
        lastSetIndex = index;
        super.dispatch(Operation.SET_CARD);
    }

    public final ItemCard getCard(int index) {
        if (cards.size <= index)
            return ItemCard.EMPTY;
        return (ItemCard) cards.get(index);
    }

    public final int getLastSetIndex() {
        return lastSetIndex;
    }

    public enum Operation {
        SET_CARD,
    }
}

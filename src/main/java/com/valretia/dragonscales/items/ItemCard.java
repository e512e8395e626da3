/*
 * An item with a count clamped to 0..9999 and an active flag. Count changes, uses and activation
 * changes are dispatched as an Operation. use spends one unit, then runs the use callback.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.math.MathUtils;
import com.valretia.dragonscales.boards.EventDispatcher;
import com.valretia.osiki.events.EventListener;

public final class ItemCard extends EventDispatcher {
    /**
     * A shared NONE placeholder; BoardItemDeck.setCard compares against it by reference.
     */
    public static ItemCard EMPTY = new ItemCard();

    private boolean active = true;
    private int count;
    public final ItemType type;

    protected EventListener useCallback = new DefaultUseCallback(this);

    public static ItemCard createEmpty() {
        return new ItemCard(ItemType.NONE);
    }

    public ItemCard(ItemType type, int count, EventListener useCallback) {
        this(type, count);
        this.useCallback = useCallback;
    }

    private ItemCard(ItemType type, int count) {
        this.type = type;
        setCount(count);
    }

    private ItemCard(ItemType type) {
        this(type, 0);
    }

    private ItemCard() {
        this(ItemType.NONE, 0);
    }

    public final void setCount(int count) {
        // For example, 12000 becomes 9999 and -3 becomes 0. COUNT_UPDATE is dispatched even when
        // the value does not change.
        this.count = MathUtils.clamp(count, 0, 9999);
        super.dispatch(Operation.COUNT_UPDATE);
    }

    public final int getCount() {
        return count;
    }

    public final void use() {
        // With a count of zero nothing happens: no callback and no dispatch.
        if (count <= 0)
            return;

        // Order: COUNT_UPDATE first, then the use callback, then USE; a count of 3 leaves 2 before
        // the callback runs.
        setCount(count - 1);
        useCallback.onEvent(this);

        super.dispatch(Operation.USE);
    }

    public final void activate() {
        // activate dispatches ACTIVATE even when the card is already active, while deactivate
        // dispatches only on a real change.
        if (active) {
            super.dispatch(Operation.ACTIVATE);
            return;
        }
        active = true;
        super.dispatch(Operation.ACTIVATE);
    }
    public final void deactivate() {
        if (!active)
            return;
        active = false;
        super.dispatch(Operation.DEACTIVATE);
    }

    public final boolean isActive() {
        return active;
    }

    public enum Operation {
        USE,
        COUNT_UPDATE,
        ACTIVATE,
        DEACTIVATE,
    }
}

package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Array;

/**
 * Keeps track of the tiles of a move. Each array passed to addGroup is
 * stored as a group, and its tiles are also kept in one flat list, so they
 * can be read individually via getItems() or per group via getGroups().
 */
public final class MoveHistory {
    protected final Array groups = new Array();
    protected final Array items = new Array();

    public final void addGroup(Array movedTiles) {
        // The group is a copy, so later changes to the caller's array do not alter it. The tiles
        // themselves are shared.
        groups.add(new Array(movedTiles));
        for (BoardCell tile : (Array<BoardCell>) movedTiles) {
            items.add(tile);
        }
    }

    public final void clear() {
        groups.clear();
        items.clear();
    }

    /**
     * Returns the live list: clear() empties what callers hold.
     */
    public final Array getItems() {
        return items;
    }
    public final Array getGroups() {
        return groups;
    }
}

/*
 * Captures a board at one moment. It holds the BoardCell.copy results of the playable cells, with
 * the reaction cleared on those also found among the reacting cells, and the chain's kinds in
 * order. It also keeps one slot spec per reacting cell, a target built by BoardTarget.of and its
 * own LevelInfo. INSTANCE is an empty snapshot whose fields are all null.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Array;

/** Immutable data - hexes, chainKinds, placedSlots. */
public final class BoardSnapshot {

    /**
     * Reading any field of this instance yields null.
     */
    public static final BoardSnapshot INSTANCE = new BoardSnapshot();

    public final Array chainKinds, placedSlots;
    final Array<BoardCell> hexes;
    final BoardTarget target;
    final LevelInfo levelInfo;

    private BoardSnapshot() {
        chainKinds = placedSlots = null;
        hexes = null;
        levelInfo = null;
        target = null;
    }

    public BoardSnapshot(Board board) {
        this.hexes = pairHexes(board.getPlayable(), board.getReacting());
        this.chainKinds = chainToArray(board.getChain());
        this.placedSlots = toSlots(board.getReacting());
        this.target = BoardTarget.of(board.target);
        // Copy levelinfo, as this is a snapshot.
        levelInfo = new LevelInfo();
        levelInfo.copyFrom(board.progress);
    }

    /** Copies the hexagons, marking the copies of those that also appear in the second array. */
    static private Array pairHexes(Array hexes, Array items) {
        Array r = new Array<BoardCell>(hexes.size);
        for (Object item : hexes) {
            BoardCell hexBoard = (BoardCell) item;
            BoardCell hex = BoardCell.copy(hexBoard);
            r.add(hex);
            for (Object item2 : items) {
                BoardCell cover = (BoardCell) item2;
                // Identity, not equality: only the same cell object in both lists counts. With n
                // playable and m reacting cells this makes n*m comparisons.
                if (hexBoard == cover) {
                    hex.clearReaction();
                }
            }
        }
        return r;
    }

    static private Array chainToArray(PlayChain from) {
        Array items = new Array<ScaleKind>(from.size);
        // Reads indexes 0 to size-1 through at(), so the array keeps chain order.
        for (int i = 0; i < from.size; i++) {
            items.add(from.at(i));
        }
        return items;
    }

    /** Makes a slot for each hex, with its kind and position. */
    static private Array toSlots(Array hexes) {
        Array result = new Array<ScaleSpec>(hexes.size);
        for (Object o : hexes) {
            BoardCell hex = (BoardCell) o;
            // Kind comes from getKind(), and position from the row and column fields.
            result.add(new ScaleSpec(hex.getKind(), hex.row, hex.column));
        }
        return result;
    }
}

/*
 * Tracks a cover goal as target row/column pairs plus the set of targets already recorded as
 * placed. registerMove scans a move history's cells and records each target it meets only once.
 * Completion, count, text and progress all compare the size of placed with the size of pairs. copy
 * overwrites this state from another cover goal that has the same number of targets.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.extra.Pair;

/** Requires the listed coordinates to be covered. */
public final class CoverGoal implements BoardGoal {
    final Array<Pair<Integer, Integer>> pairs = new Array<>();
    final Array<Pair<Integer, Integer>> placed = new Array<>();

    @Override
    public final Kind getKind() {
        return Kind.COVER;
    }

    /** Coordinates, given as x, y pairs. */
    public final CoverGoal addPairs(Integer... coordinates) {
        // first flips on each element, so even positions give x and odd positions close a pair.
        // For (1,2,3,4,5) this makes (1,2) and (3,4) and drops the trailing 5.
        boolean first = false;
        int one = 0;
        for (int i = 0; i < coordinates.length; i++) {
            if (!first) {
                first = true;
                one = coordinates[i];
            } else {
                first = false;
                pairs.add(new Pair<>(one, coordinates[i]));
            }
        }
        return this;
    }

    /** Copy constructor */
    public CoverGoal(CoverGoal other) {
        // New Pair objects are made, so no pair instance is shared with other.
        for (int i = 0; i < other.pairs.size; i++) {
            this.pairs.add(new Pair<>(other.pairs.get(i).getFirst(), other.pairs.get(i).getSecond()));
        }
        for (int i = 0; i < other.placed.size; i++) {
            this.placed.add(new Pair<>(other.placed.get(i).getFirst(), other.placed.get(i).getSecond()));
        }
    }

    public CoverGoal() { }

    /** Records each listed coordinate that one of the history's cells occupies. */
    @Override
    public final void registerMove(MoveHistory history) {
        for (Object o : history.items) {
            BoardCell item = (BoardCell) o;
            for (Object pair : pairs) {
                Pair<Integer, Integer> pos;
                if ((pos = (Pair<Integer, Integer>) pair).getFirst() == item.row
                        && pos.getSecond() == item.column) {
                    // - Found one we need to pay attention to.
                    // - check if it's placed already.
                    boolean done = false;
                    // This linear search keeps duplicates out of placed, so a target met in
                    // several moves, or twice in one history, counts once.
                    for (Object o2 : placed) {
                        final Pair<Integer, Integer> pair2 = (Pair<Integer, Integer>) o2;
                        if (pair2.getFirst() == pos.getFirst() && pair2.getSecond() == pos.getSecond()) {
                            done = true;
                            break;
                        }
                    }
                    if (!done) {
                        // Record it.
                        placed.add(new Pair<>(pos.getFirst(), pos.getSecond()));
                    }
                }
            }
        }
    }

    /** Whether the cell is at one of the listed coordinates and is playable. */
    @Override
    public final boolean isCounted(BoardCell hex) {
        // Row matches the pair's first value and column its second, as in registerMove.
        final int x = hex.getRow();
        final int y = hex.getColumn();
        boolean found = false;
        for (Object pair : pairs) {
            Integer first;
            if ((first = ((Pair<Integer, Integer>) pair).getFirst()) == x
                    && ((Pair<Integer, Integer>) pair).getSecond() == y) {
                found = true; break;
            }
        }
        // A listed position alone is not enough; the cell must also report isCovered().
        return found && hex.isCovered();
    }

    @Override
    public final void onTileTouched(BoardCell hex) { }

    @Override
    public final void copy(BoardGoal o) {
        // The kind is checked before the cast, so a goal of another kind is logged and ignored.
        if (Kind.COVER != o.getKind()) {
            Gdx.app.log("BoardGoalCapture", "copy/1 failed: goal kind mismatch.");
            return;
        }

        CoverGoal other = (CoverGoal) o;
        // Pairs are overwritten in place by index, which needs equal sizes; on a mismatch nothing
        // changes.
        if (pairs.size != other.pairs.size) {
            Gdx.app.log("BoardGoalCover", "copy/1 failed: coordinates size mismatch.");
            return;
        }

        for (int i = 0; i < pairs.size; i++) {
            pairs.get(i).assign(other.pairs.get(i));
        }
        // placed is rebuilt from other, so its size may differ from before.
        placed.clear();
        for (int i = 0; i < other.placed.size; i++) {
            placed.add(new Pair<>(other.placed.get(i).getFirst(), other.placed.get(i).getSecond()));
        }
    }

    @Override
    public final boolean isComplete() {
        // True once every listed coordinate is recorded; with no pairs it is true at once.
        return placed.size == pairs.size;
    }

    @Override
    public final String getProgressText() {
        // E.g. 2 of 5 covered gives "2/5".
        return String.format("%d/%d", placed.size, pairs.size);
    }

    @Override
    public final int getCount() {
        return placed.size;
    }

    @Override
    public final float getProgress() {
        // E.g. 2 of 5 gives 0.4; the min caps the ratio at 1.
        return Math.min((placed.size * 1f / pairs.size), 1f);
    }
}

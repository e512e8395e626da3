/*
 * Tracks a capture goal as a list of target (row, column) pairs and the list of those already
 * captured. setCoordinates builds the targets, and registerMove scans the cells of a move and adds
 * any target pair it hits to the captured list. The progress methods compare the captured count
 * with the target count. isCounted separately decides whether one tile qualifies: it must be
 * unlocked, sit on a target, and match the goal's kind unless that kind is ANY. The copy
 * constructor and copy rebuild the captured pairs as new Pair objects, and the copy constructor
 * does the same for the targets.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.extra.Pair;

import java.util.Iterator;

/**
 * Goal: Capture some tiles to deem the level complete.
 */
public final class CaptureGoal implements BoardGoal {
    final ScaleKind kind;
    final Array<Pair<Integer, Integer>> coordinates = new Array<Pair<Integer, Integer>>();
    final Array captured = new Array();

    public CaptureGoal(ScaleKind kind) {
        this.kind = kind;
    }

    /**
     * Reads a flat list as alternating row and column values, so setCoordinates(2, 3, 4, 5) adds
     * (2,3) and (4,5); a trailing odd value has no partner and is dropped. It appends to the
     * existing targets and returns this so calls can be chained.
     */
    public final CaptureGoal setCoordinates(Integer... coordinates) {
        // Toggles between the row slot and the column slot; first holds the row until its column
        // arrives.
        boolean even = false;
        int first = 0;
        for (int i = 0; i < coordinates.length; i++) {
            if (!even) {
                even = true;
                first = coordinates[i];
            } else {
                even = false;
                this.coordinates.add(new Pair(first, coordinates[i]));
            }
        }
        return this;
    }

    /**
     * Builds new Pair objects for both lists, so the new goal's lists hold none of the original's
     * pairs.
     */
    public CaptureGoal(CaptureGoal original) {
        this(original.kind);
        for (int i = 0; i < original.coordinates.size; i++) {
            coordinates.add(new Pair(((Pair) original.coordinates.get(i)).getFirst(), ((Pair) original.coordinates.get(i)).getSecond()));
        }
        for (int i = 0; i < original.captured.size; i++) {
            captured.add(new Pair(((Pair) original.captured.get(i)).getFirst(), ((Pair) original.captured.get(i)).getSecond()));
        }
    }

    @Override
    public final Kind getKind() {
        return Kind.CAPTURE;
    }

    @Override
    public final void registerMove(MoveHistory history) {
        Pair coordinate;
        boolean repeat;
        // Checks every cell of the move against every target, so a move touching several targets
        // captures all of them in one call.
        for (Iterator cells = history.items.iterator(); cells.hasNext(); ) {
            BoardCell cell = (BoardCell) cells.next();
            for (Iterator iterator = coordinates.iterator(); iterator.hasNext(); ) {
                if (((Integer) (coordinate = (Pair) iterator.next()).getFirst()).intValue() == cell.row
                        && ((Integer) coordinate.getSecond()).intValue() == cell.column) {
                    // Scans the captured list for this target before adding it, so a target hit
                    // again in a later move is meant to stay a single entry.
                    repeat = false;
                    for (Iterator iterator1 = captured.iterator(); iterator1.hasNext(); ) {
                        Pair item = ((Pair) iterator1.next());
                        if (item.getFirst() == coordinate.getFirst() && item.getSecond() == coordinate.getSecond()) {
                            repeat = true;
                        }
                    }
                    if (!repeat)
                        captured.add(new Pair(coordinate.getFirst(), coordinate.getSecond()));
                }
            }
        }
    }

    @Override
    public final void onTileTouched(BoardCell tile) {
    }

    @Override
    public final void copy(BoardGoal from) {
        // Copying only works between capture goals; any other kind is logged and leaves this goal
        // untouched.
        if (Kind.CAPTURE != from.getKind()) {
            Gdx.app.log("BoardGoalCapture", "copy/1 failed: goal kind mismatch.");
            return;
        }
        CaptureGoal castGoal = (CaptureGoal) from;
        // Targets are overwritten in place pair by pair, which needs equal list sizes; on a
        // mismatch nothing is copied, captured included.
        if (coordinates.size != castGoal.coordinates.size) {
            Gdx.app.log("BoardGoalCapture", "copy/1 failed: coordinates size mismatch.");
            return;
        }
        for (int i = 0; i < coordinates.size; i++) {
            ((Pair) coordinates.get(i))
                .assign((Pair) castGoal.coordinates.get(i));
        }
        // The captured list is replaced outright rather than merged, and it is filled with new
        // Pair objects.
        captured.clear();
        for (int i = 0; i < castGoal.captured.size; i++) {
            captured.add(new Pair(((Pair) castGoal.captured.get(i)).getFirst(), ((Pair) castGoal.captured.get(i)).getSecond()));
        }
    }

    @Override
    public final boolean isComplete() {
        // True once the captured count reaches the target count; a goal with no targets is
        // complete from the start.
        return captured.size == coordinates.size;
    }

    @Override
    public final String getProgressText() {
        return String.format("%d/%d", captured.size, coordinates.size);
    }

    @Override
    public final int getCount() {
        return captured.size;
    }

    @Override
    public final float getProgress() {
        // Fraction of targets captured, capped at 1; for example 3 captured of 4 targets gives
        // 0.75.
        return Math.min(captured.size * 1.0f / coordinates.size, 1f);
    }

    @Override
    public final boolean isCounted(BoardCell tile) {
        // A locked tile never counts, even when it sits on a target.
        if (tile.isLocked()) return false;
        boolean exists = false;
        for (Iterator iterator = coordinates.iterator(); iterator.hasNext(); ) {
            Pair pair = ((Pair) iterator.next());
            if (((Integer) pair.getFirst()).intValue() == tile.getRow()
                    && ((Integer) pair.getSecond()).intValue() == tile.getColumn()) {
                exists = true;
                break;
            }
        }
        if (!exists) return false;

        // ANY accepts a tile of any kind on a target; otherwise the tile's kind must equal the
        // goal's kind.
        if (ScaleKind.ANY == kind)
            return true;

        if (tile.getKind() == kind)
            return true;

        return false;
    }
}

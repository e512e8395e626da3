/*
 * Groups a level's goals and keeps them in step. It forwards each move and each touched tile to
 * every goal, sums their counts and reports the whole target complete only when all goals are.
 * Listeners hear about these changes through the inherited dispatch, with one Operation value per
 * kind of change. of builds a deep copy per goal kind, so a template target can be reused. setView
 * must be called before collectGoalPositions, because that method reads the view.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

public class BoardTarget extends EventDispatcher {

    public enum Operation {
        PLAY_COMPLETED,
        RESTORED,
        HEXAGON_DESTROYED,
        RESET_GROUPS
    }

    public final Array<BoardGoal> goals = new Array<BoardGoal>();

    private GoalBoard view = null;
    private boolean busy = false;

    public BoardTarget(BoardGoal... goals) {
        this.goals.addAll(goals);
    }

    /**
     * Each goal is cast according to its getKind, so a goal whose reported kind does not match its
     * class throws ClassCastException here.
     */
    public static BoardTarget of(BoardTarget other) {
        BoardTarget copy = new BoardTarget();
        for (int i = 0; i < other.goals.size; i++) {
            BoardGoal goal = other.goals.get(i);
            switch (goal.getKind()) {
                case COLLECT:
                    copy.goals.add(new CollectGoal((CollectGoal) goal));
                    break;
                case CAPTURE:
                    copy.goals.add(new CaptureGoal((CaptureGoal) goal));
                    break;
                case COVER:
                    copy.goals.add(new CoverGoal((CoverGoal) goal));
                    break;
            }
        }
        return copy;
    }

    /**
     * Every goal records the move before any listener is told. While busy is set, the goals still
     * update but PLAY_COMPLETED is not sent.
     */
    public final void apply(MoveHistory history) {
        for (int i = 0; i < goals.size; i++) {
            goals.get(i).registerMove(history);
        }
        if (!busy) {
            dispatch(Operation.PLAY_COMPLETED);
        }
    }

    /**
     * An empty goal list counts as complete.
     */
    public final boolean isComplete() {
        for (int i = 0; i < goals.size; i++) {
            if (!goals.get(i).isComplete()) {
                return false;
            }
        }
        return true;
    }

    public final void onTileTouched(BoardCell cell) {
        for (int i = 0; i < goals.size; i++) {
            goals.get(i).onTileTouched(cell);
        }
        dispatch(Operation.HEXAGON_DESTROYED);
    }

    /**
     * Goals are paired by index, so saved needs at least as many goals in the same order, as a
     * copy from of has. A shorter list makes libGDX Array.get throw IndexOutOfBoundsException.
     */
    public final void restoreState(BoardTarget saved) {
        for (int i = 0; i < goals.size; i++) {
            goals.get(i).copy(saved.goals.get(i));
        }
        dispatch(Operation.RESTORED);
    }

    public final int getCount() {
        int count = 0;
        for (int i = 0; i < goals.size; i++) {
            count += goals.get(i).getCount();
        }
        return count;
    }

    /**
     * The view is kept for collectGoalPositions as well as being registered as a listener.
     */
    public final void setView(GoalBoard view) {
        this.view = view;
        addListener(view);
    }

    public final void refresh() {
        dispatch(Operation.RESET_GROUPS);
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    public final void report(Operation operation) {
        dispatch(operation);
    }

    /**
     * Returns the first goal in list order that counts this cell, or null when none does.
     */
    public final BoardGoal findGoal(BoardCell cell) {
        for (int i = 0; i < goals.size; i++) {
            if (goals.get(i).isCounted(cell)) {
                return goals.get(i);
            }
        }
        return null;
    }

    public final void captureGoal(BoardGoal goal) {
    }

    /**
     * Maps each goal to the x position of its actor in the view. view starts null, so setView must
     * come first.
     */
    public final void collectGoalPositions(ArrayMap positions) {
        for (int i = 0; i < goals.size; i++) {
            positions.put(goals.get(i), view.getGoalActor(goals.get(i)).getX());
        }
    }
}

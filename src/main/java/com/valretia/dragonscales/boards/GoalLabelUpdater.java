/*
 * Refreshes a goal's progress label: it sets the goal's progress text on the label, then has
 * GoalBoard.positionLabel place the label against the fill bar using the bar's current width.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.osiki.actors.ShaderFillBar;

final class GoalLabelUpdater implements Runnable {

    final BoardGoal goal;
    final Label label;
    final ShaderFillBar bar;
    final GoalBoard board;

    GoalLabelUpdater(GoalBoard board, BoardGoal goal, Label label, ShaderFillBar bar) {
        this.board = board;
        this.goal = goal;
        this.label = label;
        this.bar = bar;
    }

    @Override
    public final void run() {
        String text = goal.getProgressText();
        label.setText(text);

        GoalBoard.positionLabel(label, bar, bar.getWidth());
    }
}

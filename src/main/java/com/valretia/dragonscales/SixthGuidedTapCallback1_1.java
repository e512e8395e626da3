/*
 * Guards a guided tap of the Director_1_1 tutorial that accepts only the scale at row 5, column 5.
 * A reacting cell gets W5 and any other cell gets W4.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.Director_1_1.Message;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class SixthGuidedTapCallback1_1 implements EventListener {
    final Director_1_1 director;

    SixthGuidedTapCallback1_1(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        BoardCell cell = (BoardCell) data;
        if (cell.isReacting()) {
            this.director.showMessage(Message.W5);
        } else if (cell.row == 5 && cell.column == 5) {
            this.director.onScaleTapped(cell);
            // Board taps go to NOOP, and the hand and second arrow are hidden, so nothing else can
            // be tapped meanwhile.
            this.director.setBoardCallback(EventListener.NOOP);
            this.director.hideHand();
            this.director.secondArrow.setVisible(false);
            this.director.actionRunner.clearActions();
            // EnterStateTenRunnable1_1 runs after a 4 s delay; clearing the runner first drops any
            // pending step.
            this.director.actionRunner.addAction(Actions.sequence(Actions.delay(4.0f), Actions.run(new EnterStateTenRunnable1_1(this))));
        } else {
            this.director.showMessage(Message.W4);
        }
    }
}

/*
 * Event listener for a Director_1_1 guided tap that accepts only the cell at row 0, column 4, then
 * enters the next state through a delayed action rather than directly.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.Director_1_1.Message;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class ThirdGuidedTapCallback1_1 implements EventListener {
    final Director_1_1 owner;

    ThirdGuidedTapCallback1_1(Director_1_1 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        BoardCell boardCell = (BoardCell) obj;
        // The reacting check comes first, so even the target cell shows W5 while it reacts.
        if (boardCell.isReacting()) {
            this.owner.showMessage(Message.W5);
        } else if (boardCell.row == 0 && boardCell.column == 4) {
            this.owner.onScaleTapped(boardCell);
            this.owner.setBoardCallback(EventListener.NOOP);
            this.owner.hideHand();
            // the next step runs after a short delay
            this.owner.actionRunner.clearActions();
            this.owner.actionRunner.addAction(Actions.sequence(Actions.delay(1.1f), Actions.run(new EnterStateSixRunnable1_1(this))));
        } else {
            this.owner.showMessage(Message.W4);
        }
    }
}

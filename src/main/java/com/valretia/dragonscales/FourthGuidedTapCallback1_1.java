/*
 * Event listener for a Director_1_1 guided tap that accepts only the cell at row 3, column 3 and
 * then advances to State._8.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.Message;
import com.valretia.dragonscales.Director_1_1.State;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class FourthGuidedTapCallback1_1 implements EventListener {
    final Director_1_1 owner;

    FourthGuidedTapCallback1_1(Director_1_1 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        BoardCell boardCell = (BoardCell) obj;
        // The reacting check comes first, so even the target cell shows W5 while it reacts.
        if (boardCell.isReacting()) {
            this.owner.showMessage(Message.W5);
        } else if (boardCell.row == 3 && boardCell.column == 3) {
            this.owner.onScaleTapped(boardCell);
            // The board callback is cleared before the state change, so later taps do nothing
            // until a new callback is set.
            this.owner.setBoardCallback(EventListener.NOOP);
            this.owner.hideHand();
            this.owner.setState(State._8);
        } else {
            this.owner.showMessage(Message.W4);
        }
    }
}

/*
 * Guards the first guided tap of the Director_1_2 tutorial, accepting only the scale at row 0,
 * column 2; a reacting cell gets the W5 message instead.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.Message;
import com.valretia.dragonscales.Director_1_2.State;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class FirstGuidedTapCallback1_2 implements EventListener {
    final Director_1_2 director;

    FirstGuidedTapCallback1_2(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        BoardCell cell = (BoardCell) data;
        if (cell.isReacting()) {
            this.director.showMessage(Message.W5);
        } else if (cell.row == 0 && cell.column == 2) {
            this.director.onScaleTapped(cell);
            // Board taps go to NOOP from here on, so the guided tap cannot be played twice before
            // state _3 takes over.
            Director_1_2.setBoardCallback(this.director, EventListener.NOOP);
            this.director.hideHand();
            Director_1_2.changeState(this.director, State._3);
        } else {
            // Any other cell that is not reacting only gets the W4 message.
            this.director.showMessage(Message.W4);
        }
    }
}

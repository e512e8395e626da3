/*
 * Handles taps in a guided Director_1_2 step: a reacting cell gets warning W5, the target tile
 * advances the tutorial, and any other tile gets hint W3 with the highlighted hexagon.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.Message;
import com.valretia.dragonscales.Director_1_2.State;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class ThirdGuidedTapCallback1_2 implements EventListener
{
    final Director_1_2 director;
    
    ThirdGuidedTapCallback1_2(final Director_1_2 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        final BoardCell cell = (BoardCell)data;
        if (cell.isReacting()) {
            this.director.showMessage(Message.W5);
        }
        // Only the tile at row 4, column 2 moves on to the next state.
        else if (cell.row == 4 && cell.column == 2) {
            // The target tap is processed first, then board taps are switched to NOOP so later
            // taps do nothing until a new callback is set; the hand is hidden and the state
            // becomes State._5.
            this.director.onScaleTapped(cell);
            Director_1_2.setBoardCallback(director, EventListener.NOOP);
            this.director.hideHand();
            Director_1_2.changeState(director, State._5);
        }
        else {
            // The hint closes through messageClosedCallback, leaving this callback in place so the
            // player can try again.
            this.director.showMessageWithImage(Message.W3, this.director.messageClosedCallback, this.director.highlightedHexagon);
        }
    }
}

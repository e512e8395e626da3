/*
 * Handles board taps in the blue-combo stage of a Director_1_2 tutorial, with four outcomes per
 * tapped cell. A reacting cell only gets the W5 message. A cell that allowsPlayOn accepts and that
 * is locked, or any accepted cell while the play chain is empty, is played and advances the guided
 * step. A locked cell that is not accepted highlights the reacting cells and offers a restart
 * through W9. Any other tap shows W3 with the highlighted hexagon.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.Message;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class BlueComboTapCallback implements EventListener {
    final Director_1_2 director;

    BlueComboTapCallback(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        BoardCell cell = (BoardCell) data;
        if (cell.isReacting()) {
            this.director.showMessage(Message.W5);
        } else if (Director_1_2.allowsPlayOn(this.director, cell) && (cell.isLocked() || this.director.playChain.getPosition() == 0)) {
            this.director.onScaleTapped(cell);
            this.director.hideHand();
            // Counted before the check below: the first accepted tap makes it 1 and moves the hand
            // to row 4, column 2; the second makes it 2 and moves it to row 3, column 1.
            this.director.highlightStep++;
            // The mentor hand moves on to the next scale for the first steps only
            if (this.director.highlightStep < 3 && cell == this.director.selectedScale) {
                int r = 0;
                int c = 0;
                if (this.director.highlightStep == 1) {
                    r = 4;
                    c = 2;
                } else if (this.director.highlightStep == 2) {
                    r = 3;
                    c = 1;
                }
                cell = this.director.board.cellAt(r, c);
                this.director.showMentorHandAt(cell, 1.0f);
                this.director.selectedScale = cell;
                return;
            }
            return;
        } else if (cell.isLocked()) {
            this.director.hexSelection.showAt(this.director.board.getReacting());
            this.director.hideHand();
            this.director.showMessageWithListener(Message.W9, this.director.restartBlueComboCallback);
            return;
        } else {
            this.director.showMessageWithImage(Message.W3, this.director.messageClosedCallback, this.director.highlightedHexagon);
        }
    }
}

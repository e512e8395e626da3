/*
 * Restarts the Director_1_2 blue-combo step: it clears the selection, hides the message, fades in
 * the goal bars and shows the mentor hand at row 3, column 3.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class RestartBlueComboCallback implements EventListener {
    final Director_1_2 director;

    RestartBlueComboCallback(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.resetSelection();
        this.director.messageBox.hide();
        this.director.fadeInGoalBars();
        BoardCell cell = this.director.board.cellAt(3, 3);
        this.director.showMentorHandAt(cell, 1.0f);
        // Resets the guided step so the next accepted tap counts as step 1.
        this.director.highlightStep = 0;
        this.director.selectedScale = cell;
    }
}

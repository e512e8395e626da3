package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class TutorialStartCallback implements EventListener {
    final Director_1_2 director;

    TutorialStartCallback(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.resetSelection();
        this.director.messageBox.hide();
        this.director.fadeInGoalBars();
        BoardCell ns = this.director.board.cellAt(3, 3);
        this.director.showMentorHandAt(ns, 1.0f);
        this.director.highlightStep = 0;
        this.director.selectedScale = ns;
    }
}

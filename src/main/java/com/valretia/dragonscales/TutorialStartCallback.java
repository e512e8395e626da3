package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.ScaleTile;
import com.valretia.osiki.callback.Callback;

final class TutorialStartCallback implements Callback {
    final Director_1_2 director;

    TutorialStartCallback(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        this.director.resetTutorial();
        this.director.popup.hide();
        this.director.prepareBoard();
        ScaleTile ns = this.director.board.getTile(3, 3);
        this.director.showMentorHandAt(ns, 1.0f);
        this.director.highlightStep = 0;
        this.director.selectedScale = ns;
    }
}

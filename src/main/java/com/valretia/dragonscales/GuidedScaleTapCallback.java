package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.ScaleTile;
import com.valretia.osiki.callback.Callback;

final class GuidedScaleTapCallback implements Callback {
    final Director_1_2 director;

    GuidedScaleTapCallback(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        ScaleTile ns = (ScaleTile) data;
        if (ns.isReacting()) {
            this.director.showMessage(Director_1_2.Message.W5);
        } else if (Director_1_2.access$400(this.director, ns) && (ns.isSpecial() || this.director.tracker.getCount() == 0)) {
            this.director.onScaleTapped(ns);
            this.director.disableBoardTouch();
            this.director.highlightStep++;
            // The mentor hand moves on to the next scale for the first steps only
            if (this.director.highlightStep < 3 && ns == this.director.selectedScale) {
                int c = 0;
                int r = 0;
                if (this.director.highlightStep == 1) {
                    c = 4;
                    r = 2;
                } else if (this.director.highlightStep == 2) {
                    c = 3;
                    r = 1;
                }
                ns = this.director.board.getTile(c, r);
                this.director.showMentorHandAt(ns, 1.0f);
                this.director.selectedScale = ns;
                return;
            }
            return;
        } else if (ns.isSpecial()) {
            this.director.board.select(ns);
            this.director.selectionView.show(this.director.board.getSelection());
            this.director.disableBoardTouch();
            this.director.scorePanel.refresh();
            this.director.movesPanel.refresh();
            this.director.selectionView.refresh();
            this.director.finishStep();
            this.director.showMessageWithAction(Director_1_2.Message.W9, this.director.finishListener);
            return;
        } else {
            this.director.showMessageAt(Director_1_2.Message.W3, this.director.messageX, this.director.messageY);
        }
    }
}

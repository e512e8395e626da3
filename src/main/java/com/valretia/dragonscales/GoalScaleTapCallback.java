package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.boards.ScaleTile;
import com.valretia.osiki.callback.Callback;

final class GoalScaleTapCallback implements Callback {
    final Director_1_1 director;

    GoalScaleTapCallback(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        ScaleTile ns = (ScaleTile) data;
        if (ns.isReacting()) {
            this.director.showMessage(Director_1_1.Message.W5);
        } else if (ns.column == 5 && ns.row == 5) {
            this.director.onScaleTapped(ns);
            Director_1_1.access$300(this.director, this.director.firstStep);
            this.director.disableBoardTouch();
            this.director.arrow.setVisible(false);
            this.director.sequencer.clearActions();
            this.director.sequencer.addAction(Actions.sequence(Actions.delay(4.0f), Actions.run(new GoalReachedRunnable(this))));
        } else {
            this.director.showMessage(Director_1_1.Message.W4);
        }
    }
}

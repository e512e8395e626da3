package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.Director_1_1.Message;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class GoalScaleTapCallback implements EventListener {
    final Director_1_1 director;

    GoalScaleTapCallback(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        BoardCell ns = (BoardCell) data;
        if (ns.isReacting()) {
            this.director.showMessage(Message.W5);
        } else if (ns.column == 5 && ns.row == 5) {
            this.director.onScaleTapped(ns);
            this.director.setBoardCallback(EventListener.NOOP);
            this.director.disableBoardTouch();
            this.director.secondArrow.setVisible(false);
            this.director.actionRunner.clearActions();
            this.director.actionRunner.addAction(Actions.sequence(Actions.delay(4.0f), Actions.run(new EnterStateTenRunnable1_1(this))));
        } else {
            this.director.showMessage(Message.W4);
        }
    }
}

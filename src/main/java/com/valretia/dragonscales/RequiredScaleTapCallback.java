package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.Message;
import com.valretia.dragonscales.Director_1_2.State;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class RequiredScaleTapCallback implements EventListener {
    final Director_1_2 director;

    RequiredScaleTapCallback(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        BoardCell ns = (BoardCell) data;
        if (ns.isReacting()) {
            this.director.showMessage(Message.W5);
        } else if (ns.column == 0 && ns.row == 2) {
            this.director.onScaleTapped(ns);
            Director_1_2.access$300(this.director, EventListener.NOOP);
            this.director.disableBoardTouch();
            Director_1_2.access$200(this.director, State._3);
        } else {
            this.director.showMessage(Message.W4);
        }
    }
}

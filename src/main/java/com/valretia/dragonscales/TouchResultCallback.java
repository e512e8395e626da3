package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.ScaleTile;
import com.valretia.osiki.callback.Callback;

final class TouchResultCallback implements Callback {
    final Director_1_3 director;

    TouchResultCallback(Director_1_3 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        ScaleTile ns = (ScaleTile) data;
        if (ns.isReacting()) {
            if (this.director.tapWhileReactingAllowed && this.director.board.canTap(ns)) {
                this.director.onScaleTapped(ns);
            } else {
                this.director.showMessage(Director_1_3.Message.W5);
            }
        } else if (ns.isSpecial() || this.director.tracker.getCount() == 0) {
            this.director.onScaleTapped(ns);
        } else {
            if (!this.director.tracker.isBusy()) {
                this.director.showMessageAt(Director_1_3.Message.W3, this.director.messageX, this.director.messageY);
            }
        }
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.Message;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class TouchResultCallback implements EventListener {
    final Director_1_3 director;

    TouchResultCallback(Director_1_3 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        BoardCell ns = (BoardCell) data;
        if (ns.isReacting()) {
            if (this.director.canPlace && this.director.board.isReacting(ns)) {
                this.director.onScaleTapped(ns);
            } else {
                this.director.showMessage(Message.W5);
            }
        } else if (ns.isLocked() || this.director.playChain.getPosition() == 0) {
            this.director.onScaleTapped(ns);
        } else {
            if (!this.director.messageBox.isVisible()) {
                this.director.showMessageWithImage(Message.W3, this.director.messageCallback, this.director.highlightedHexagon);
            }
        }
    }
}

package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class CancelActionCallback implements Callback {
    final BoardManager owner;

    CancelActionCallback(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.stopTimer();
        this.owner.resetInput();
        if (null != this.owner.txt) {
            this.owner.txt.marker.setVisible(false);
        }
        if (this.owner.messageBox.isVisible()) {
            this.owner.messageBox.close();
        }
        BoardManager.access$100(this.owner);
    }
}

package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class CloseMessageBoxCallback implements Callback {
    final BoardManager owner;

    CloseMessageBoxCallback(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.messageBox.close();
    }
}

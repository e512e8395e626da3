package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class BoardStepCallback implements Callback {
    final BoardManager owner;

    BoardStepCallback(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void invoke(Object obj) {
        BoardManager.access$1900(this.owner);
    }
}

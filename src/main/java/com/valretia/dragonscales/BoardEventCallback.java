package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardEvent;
import com.valretia.osiki.common.Callback;

final class BoardEventCallback implements Callback {
    final BoardManager owner;

    BoardEventCallback(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void invoke(Object obj) {
        BoardManager.access$1200(this.owner, (BoardEvent) obj);
    }
}

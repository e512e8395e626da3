package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class BoardStalledCallback implements EventListener {
    final BoardDirector owner;

    BoardStalledCallback(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void onEvent(Object obj) {
        BoardDirector.onBoardStalled(this.owner);
    }
}

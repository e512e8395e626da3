package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class VictoryClosedCallback implements EventListener {
    final BoardDirector owner;

    VictoryClosedCallback(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.levelTimer.halt();
        if (this.owner.messageBox.isVisible()) {
            this.owner.messageBox.hide();
        }
        BoardDirector.onVictoryClosed(this.owner);
    }
}

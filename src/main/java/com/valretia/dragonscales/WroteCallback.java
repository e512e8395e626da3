package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class WroteCallback implements EventListener {
    final BoardDirector target;

    WroteCallback(BoardDirector target) {
        this.target = target;
    }

    @Override
    public void onEvent(Object obj) {
        target.finishPlacement();
    }
}

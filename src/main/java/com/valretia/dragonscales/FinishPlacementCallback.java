package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class FinishPlacementCallback implements EventListener {
    final BoardDirector target;

    FinishPlacementCallback(BoardDirector target) {
        this.target = target;
    }

    @Override
    public void onEvent(Object obj) {
        target.finishPlacement();
    }
}

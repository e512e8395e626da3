package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class LevelScreenSecondaryCallback implements EventListener {
    final BoardDirector owner;

    LevelScreenSecondaryCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object data) {
        BoardDirector.onPrizeClosed(this.owner);
    }
}

package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class FlyBackDoneCallback implements EventListener {
    final BoardDirector delegate;

    FlyBackDoneCallback(BoardDirector screen) {
        this.delegate = screen;
    }

    @Override
    public final void onEvent(Object data) {
        BoardDirector.afterScaleArrived(this.delegate);
    }
}

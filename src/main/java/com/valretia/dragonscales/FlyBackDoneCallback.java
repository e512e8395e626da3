/*
 * Forwards its event to BoardDirector.afterScalesFlewBack for its owner, ignoring the event data.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class FlyBackDoneCallback implements EventListener {
    final BoardDirector owner;

    FlyBackDoneCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object data) {
        BoardDirector.afterScalesFlewBack(this.owner);
    }
}

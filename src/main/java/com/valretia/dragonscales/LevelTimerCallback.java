/*
 * Forwards a level timer event to BoardDirector.onTimeUp, casting the event data to LevelTimer;
 * any other data type fails with ClassCastException.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.osiki.events.EventListener;

final class LevelTimerCallback implements EventListener {
    final BoardDirector owner;

    LevelTimerCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object data) {
        BoardDirector.onTimeUp(this.owner, (LevelTimer) data);
    }
}

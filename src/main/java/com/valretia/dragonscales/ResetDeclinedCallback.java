/*
 * Event listener that refreshes the playable cards and resumes the level timer when there is a
 * real timer.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.osiki.events.EventListener;

final class ResetDeclinedCallback implements EventListener {
    final BoardDirector owner;

    ResetDeclinedCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.updatePlayableCards();
        // The comparison is by identity, so a board whose timer is the shared NULL_TIMER instance
        // skips the resume.
        if (LevelTimer.NULL_TIMER != this.owner.levelTimer) {
            this.owner.levelTimer.resume();
        }
    }
}

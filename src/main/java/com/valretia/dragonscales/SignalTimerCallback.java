package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.osiki.common.Callback;

final class SignalTimerCallback implements Callback {
    final BoardManager owner;

    SignalTimerCallback(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.updateStatus();
        if (LevelTimer.NULL_TIMER != this.owner.levelTimer) {
            this.owner.levelTimer.start();
        }
    }
}

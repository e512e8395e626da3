/*
 * Level timer built with zero whose start() does nothing in any mode.
 */
package com.valretia.dragonscales.boards;

import com.valretia.osiki.Timers;

final class NullLevelTimer extends LevelTimer {
    NullLevelTimer() {
        super(0);
    }

    @Override public final void start(Timers.TimerMode mode) { }
}

/*
 * Drives LevelTimer through its public calls alone. A 0.05-second timer is started and ticked
 * before and after a real sleep. Then notifyExpired is called by hand and must pass the timer
 * itself to the listener. A timer that was never started is paused and resumed, and must then run
 * without finishing.
 */
package com.valretia.dragonscales.boards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.Timers;

/** The moon timer of a chamber. */
public class LevelTimerTest {

    @Test
    public void moonTimerRunsOut() throws InterruptedException {
        LevelTimer timer = new LevelTimer(0.05f);
        Array<Object> expired = new Array<Object>();
        timer.setListener(expired::add);
        timer.start(Timers.TimerMode.DEFAULT);
        timer.tick();
        assertFalse(timer.isFinished());
        // Sleeping 100 ms is twice the duration, so the second tick sees the time elapsed.
        Thread.sleep(100);
        timer.tick();
        assertTrue(timer.isFinished());
        assertFalse(timer.isRunning());
        timer.notifyExpired();
        assertSame(timer, expired.get(0));
    }

    @Test
    public void resumeBeforeAnyStartDoesNotExpire() {
        LevelTimer timer = new LevelTimer(60);
        timer.pause();
        timer.resume();
        timer.tick();
        assertFalse(timer.isFinished());
        assertTrue(timer.isRunning());
    }
}

/*
 * A countdown timer, measured in wall-clock milliseconds, that reports each state change as an
 * Operation sent through EventDispatcher. After start, tick must be called repeatedly: it compares
 * elapsed seconds with duration, sends UPDATE while time remains, and once time is up sends STOP
 * then END, unless the timer is held. Pause/resume and hold/release move startTime back so that
 * elapsed time carries on from a recorded value. Listener notification and mode application are
 * separate calls that tick never makes.
 */
package com.valretia.dragonscales.boards;

import com.valretia.osiki.Timers;
import com.valretia.osiki.events.EventListener;

public class LevelTimer extends EventDispatcher {

    public enum Operation {

        START,
        STOP,
        UPDATE,
        INTERVAL_INCREASED,
        END,
        HALT,
    }

    public static final LevelTimer NULL_TIMER = new NullLevelTimer();
    /**
     * Length of the countdown in seconds, compared with elapsedSeconds().
     */
    public float duration;

    private boolean running = false;
    private boolean finished = false;
    private Timers.TimerMode mode = Timers.TimerMode.DEFAULT;
    /**
     * Reference point for every elapsed-time reading; resume and release shift it backward.
     */
    private long startTime = System.currentTimeMillis();

    private float pausedElapsed = 0;
    private float heldElapsed = 0;
    private boolean held = false;
    private EventListener listener = EventListener.NOOP;

    public LevelTimer(float timerInterval) {
        this.duration = timerInterval;
    }

    public void start(Timers.TimerMode mode) {
        this.finished = false;
        begin(mode);
    }

    private void begin(Timers.TimerMode mode) {
        // A second start while running keeps the old startTime and mode and sends nothing,
        // although finished has already been cleared.
        if (running) {
            return;
        }

        running = true;
        this.mode = mode;

        startTime = System.currentTimeMillis();
        dispatch(Operation.START);
    }

    private void stopRunning() {
        running = false;
        dispatch(Operation.STOP);
    }

    public final void halt() {
        stopRunning();
        dispatch(Operation.HALT);
    }

    public final boolean isRunning() {
        return running;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final float getDuration() {
        return duration;
    }

    public final void setListener(EventListener listener) {
        this.listener = listener;
    }

    public final void notifyExpired() {
        listener.onEvent(this);
    }

    public final void applyMode() {
        mode.apply(this);
    }

    private float elapsedSeconds() {
        return (System.currentTimeMillis() - startTime) / 1000f;
    }

    // restarts the timer with the remaining time plus 15 seconds
    public final void extendInterval() {
        // Example: with duration 60 and 50 s elapsed, remaining is 10 and the new duration is 25,
        // counted from now; an overdue timer at -3 gets 12.
        float remaining = duration - elapsedSeconds();

        // Running must be cleared first, or begin would return early without resetting startTime.
        stopRunning();
        duration = remaining + 15;

        begin(mode);
        dispatch(Operation.INTERVAL_INCREASED);
    }

    public final void tick() {
        if (finished) {
            return;
        }

        if (!running) {
            return;
        }

        float interval = duration - elapsedSeconds();
        // While held, an expired timer keeps returning here without UPDATE until release rewinds
        // its elapsed time.
        if (interval <= 0) {
            // a held timer does not end until it is released
            if (!held) {
                finished = true;
                stopRunning();
                dispatch(Operation.END);
            }
            return;
        }

        dispatch(Operation.UPDATE);
    }

    public final float getRemainingFraction() {
        assert(duration > 0);
        // Gives 1 at start, 0 at expiry and a negative value once overdue; for example, duration
        // 40 with 10 s elapsed gives 0.75.
        return (duration - elapsedSeconds()) / duration;
    }

    public final void pause() {
        running = false; // stopRunning() is not used here, so no STOP is dispatched
        pausedElapsed = elapsedSeconds();
        dispatch(Operation.UPDATE);
    }

    public final void resume() {
        running = true;
        // Example: pausedElapsed 12.5 sets startTime to now minus 12500 ms, so elapsed time
        // resumes at 12.5 s.
        startTime = System.currentTimeMillis() - (long)(pausedElapsed * 1000);
        dispatch(Operation.UPDATE);
    }

    public final void hold() {
        // A paused or stopped timer ignores hold and release, so held keeps whatever value it had.
        if (!running) {
            return;
        }

        held = true;
        heldElapsed = elapsedSeconds();
        dispatch(Operation.UPDATE);
    }

    public final void release() {
        if (!running) {
            return;
        }

        // Time spent held is discarded: held at 20 s and released 8 s later, elapsed reads 20
        // again.
        startTime = System.currentTimeMillis() - (long)(heldElapsed * 1000);
        dispatch(Operation.UPDATE);
        held = false;
    }

}

package com.valretia.a;

/**
 * Cycles through an array of appendices, keeping each appendix for a defined period of time before
 * switching to the next.
 */
public final class AppendixCycler {
    private CharSequence[] appendices;
    private float[] durations;
    private float elapsed;
    private int index;

    /**
     * Use default durations for the appendices.
     */
    public AppendixCycler(CharSequence[] appendices) {
        // The delegate checks lengths against a zero-filled array, and each appendix then gets 0.5
        // seconds.
        this(appendices, new float[appendices.length]);
        for (int i = 0; i < appendices.length; i++) {
            durations[i] = 0.5f;
        }
    }

    /**
     * @param durations the durations of the appendices, must have the same length as
     * {@code appendices[]}.
     */
    private AppendixCycler(CharSequence[] appendices, float[] durations) {
        if (appendices.length != durations.length) {
            throw new IllegalArgumentException(
                    "appendices[] and durations[] must have the same length: " + appendices.length + ", " + durations.length
            );
        }
        this.appendices = appendices;
        this.durations = durations;
    }

    /**
     * Switches at most one appendix per call and returns the new index. With 0.5 s periods, an
     * elapsed 0.4 plus 0.3 gives 0.7, so the index moves on and 0.2 carries over.
     */
    public final float advance(float elapsedTime) {
        elapsed += elapsedTime;
        float current = durations[index];
        if (elapsed > current) {
            elapsed -= current;
            index++;
            if (index >= appendices.length) {
                index = 0;
            }

            // drop whole periods of the new appendix when the elapsed time overshoots it
            if (elapsed > durations[index]) {
                // An elapsed 1.2 against a 0.5 period drops two periods, leaving 0.2.
                elapsed -= (int) (elapsed / durations[index]) * durations[index];
            }
        }
        return index;
    }

    public final void setAppendices(CharSequence[] appendices) {
        this.appendices = appendices;
        durations = new float[appendices.length];
        for (int i = 0; i < appendices.length; i++) {
            durations[i] = 0.375f;
        }
    }
}

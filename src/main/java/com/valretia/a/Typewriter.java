/*
 * Accumulates time through advance and maps it to a growing prefix of the given text; reset sets
 * the accumulated time back to zero.
 */
package com.valretia.a;

import com.badlogic.gdx.math.Interpolation;

/**
 * Reveals a character sequence progressively over time.
 */
public final class Typewriter {
    private float elapsed;
    // characters revealed per second
    private float speed = 40;
    private Interpolation interpolation = Interpolation.linear;

    public final void advance(float elapsedTime) {
        elapsed += elapsedTime;
    }

    public final CharSequence revealed(CharSequence chars) {
        int length = chars.length();
        // Progress is elapsed time over length/speed seconds; e.g. 20 characters at 40 per second
        // after 0.25 s gives 0.5, revealing 10 with linear.
        float count = interpolation.apply(0f, length, elapsed / (length * (1f / speed)));
        // Empty text gives 0/0 progress, hence NaN.
        if (Float.isNaN(count)) {
            count = 0f;
        }
        return chars.subSequence(0, (int) (count < 0f ? 0f : count > length ? length : count));
    }

    public final void reset(float elapsedTime) {
        elapsed = 0;
    }

    public final void setInterpolation(Interpolation interpolation) {
        this.interpolation = interpolation;
    }
}

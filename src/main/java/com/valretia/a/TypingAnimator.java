package com.valretia.a;

/**
 * A typing text animation, combines a {@link Typewriter} and an {@link AppendixCycler}.
 */
public final class TypingAnimator {
    private Typewriter typewriter;
    private AppendixCycler cursor;
    private boolean looping = true;
    private boolean done = false;

    /**
     * Uses a blinking {@code "|"} as cursor.
     */
    public TypingAnimator() {
        typewriter = new Typewriter();
        // Two appendices at the default 0.5 seconds each, so the cursor shows and hides once per
        // second.
        cursor = new AppendixCycler(new CharSequence[] {"|", ""});
    }

    /**
     * @param elapsedTime Time elapsed (in seconds) since the previous call.
     *
     * @return The part of {@code text} revealed so far.
     */
    public final CharSequence update(CharSequence text, float elapsedTime) {
        typewriter.advance(elapsedTime);
        cursor.advance(elapsedTime);

        return typewriter.revealed(text);
    }

    /**
     * Only the typewriter restarts, and the cursor keeps its current phase.
     */
    public final void restart() {
        typewriter.reset(0f);
    }

    public final Typewriter getTypewriter() { return typewriter; }

    public final AppendixCycler getCursor() { return cursor; }
}

/*
 * Actor that draws its text typed out over time by a TypingAnimator. Each draw advances the
 * animation by the frame delta. It then measures the wrapped height of the revealed prefix and of
 * that prefix extended to the end of the current word. If only the extended one is taller, it pads
 * the partial word with spaces so it moves to the next line before it finishes typing.
 */
package com.valretia.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public final class TypingLabel extends Actor {
    TypingAnimator animator = new TypingAnimator();
    private final BitmapFont font;

    private String text = "Unassigned widget text";

    public TypingLabel() { this(new BitmapFont()); }

    public TypingLabel(BitmapFont font) {
        this.font = font;
        animator.getTypewriter().setInterpolation(Interpolation.linear);
        animator.getCursor().setAppendices(new CharSequence[]{"", ".", "..", "..."});
    }

    public final void setText(String text) {
        this.text = text;
        // Restarting reveals the new text from its beginning.
        animator.restart();
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        String appendix = "";
        CharSequence chunk = animator.update(text, Gdx.graphics.getDeltaTime());
        CharSequence completedChunk = chunk.subSequence(0, chunk.length());
        int characters = 0;
        // Extend the chunk through the rest of the word being typed, adding one padding space per
        // character still to come; e.g. text "hello world" and chunk "hello wo" give
        // completedChunk "hello world" and three spaces.
        if (chunk.length() > 0 && chunk.charAt(chunk.length() - 1) != ' ') {
            for (int charIndex = chunk.length(); charIndex < text.length(); charIndex++) {
                if (text.charAt(charIndex) == ' ') {
                    break;
                }
                characters++;
                appendix += " ";
            }
            completedChunk = completedChunk.toString()+text.substring(chunk.length(), chunk.length()+characters);
        }
        // Both measurements share the font's cache, cleared before each, so each height covers one
        // text only.
        font.getCache().clear();
        float chunkHeight = font.getCache().addText(chunk, getX(), getY(),
                getWidth(), Align.left, true).height;
        font.getCache().clear();
        float completedHeight = font.getCache().addText(completedChunk, getX(), getY(),
                getWidth(), Align.left, true).height;

        // the word being typed will wrap once complete, so pad it to wrap already
        if (chunkHeight > 0 && chunkHeight < completedHeight) {
            int wordStart = 0;
            // Scan back to the space before the partial word, adding one space per character
            // passed plus one more; the padding is inserted just after that space.
            for (int charIdx = chunk.length() - 1; charIdx >= 0; charIdx--) {
                if (text.charAt(charIdx) == ' ' || charIdx == 0) {
                    wordStart = charIdx;
                    appendix += " ";
                    break;
                }
                appendix += " ";
            }
            chunk = chunk.subSequence(0, wordStart+1).toString() +
                    appendix+chunk.subSequence(wordStart+1, chunk.length());
        }
        font.draw(batch, chunk, getX(), getY(), getWidth(), Align.left, true);
    }
}

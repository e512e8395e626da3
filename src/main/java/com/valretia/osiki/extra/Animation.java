package com.valretia.osiki.extra;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Fixed set of frames picked by index, with a play mode of 0 normal, 1 reversed, 2 loop or 3 loop
 * reversed.
 */
public final class Animation {
    /**
     * Animation frames
     */
    final TextureRegion[] frames;

    /**
     * The time between frames in seconds.
     */
    public final float frameDuration;

    /**
     * Total duration of all frames.
     */
    public final float animationDuration;

    // 0 normal, 1 reversed, 2 loop, 3 loop reversed
    private int playMode = 0;

    /**
     * Constructor, copies the frames from the given array.
     * 
     * @param frameDuration the time between frames in seconds
     * @param frames array of TextureRegion frames
     */
    public Animation(final float frameDuration, final Array frames) {
        this.frameDuration = frameDuration;
        // For example, 12 frames at 0.05 s give 0.6 s.
        this.animationDuration = frames.size * frameDuration;
        this.frames = new TextureRegion[frames.size];
        final int size = frames.size;
        for (int index = 0; index < size; index++) {
            this.frames[index] = (TextureRegion)frames.get(index);
        }
	this.playMode = 0;
    }

    /**
     * Constructor, one dimensional texture region array.
     * 
     * @param frameDuration the time between frames in seconds
     * @param frames one dimensional array containing the Animation frames
     */
    private Animation(float frameDuration, TextureRegion... frames) {
        this.frameDuration = frameDuration;
        this.animationDuration = frames.length * frameDuration;
        // Keeps the array itself; rescaled animations share their frames with the original.
        this.frames = frames;
	this.playMode = 0;
    }

    /**
     * Returns the frame with the given index and updates the play mode
     * according to the looping flag.
     * 
     * @param frameNumber
     * index of the frame
     * 
     * @param looping
     * whether the Animation loops
     * 
     * @return the TextureRegion at the given index
     */
    public final TextureRegion getKeyFrame(final int frameNumber, final boolean looping) {

        // The looping flag moves between modes 0↔2 and 1↔3, always keeping the reversed state.
        if (looping && (playMode == 0 ||  playMode == 1)) {
            if (playMode == 0) {
                playMode = 2;
            } else {
                playMode = 3;
            }
        } else if (!looping && !( playMode == 0 ||  playMode == 1)){
            if (playMode == 3) {
                playMode = 1;
            } else {
                playMode = 0;
            }
        }
	// frameNumber is not bounded; an out of range index throws ArrayIndexOutOfBoundsException.
	return frames[frameNumber];
    }
    
    public static Animation rescale(final Animation original, final float frameDuration) {
	// Only the timing changes; the frames and play mode carry over.
	final Animation result = new Animation(frameDuration, original.frames);
	result.playMode = original.playMode;
	return result;
    }
}

package com.valretia.osiki.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.extra.Animation;

import java.util.HashMap;
import java.util.Map;

/**
 * An actor showing a {@link TextureRegion} image.
 * The {@link TextureRegion} used to render its content is updated according
 * to the frames of the {@link Animation} given to the constructor.
 **/
public class RainbowAnimation extends Actor {

    protected Animation frames = null;
    protected boolean keepVisible = true;
    protected boolean holdingLastFrame = false;
    protected float stateTime = 0;
    protected boolean finished = false;
    /**
	 * If {@code true}, {@link #advance(float)} does not move the animation forward
	 */
    protected boolean paused = false;
    protected float[] xOffsets = new float[0];
    protected float[] yOffsets = new float[0];

	/**
	 * Used when this animation should be considered a "one-timer" main animation.
	 */
	final int noKey = -1;
    /**
     * Key into frameIndexes; the constructor only ever fills and selects noKey.
     */
    int currentKey = noKey;

    float totalDuration = 0;

    /**
     * Lists of frame indexes, by key. Only the {@code noKey} list is filled,
     * with a linear count of the whole frame set.
     */
    private Map frameIndexes = new HashMap();

    private RainbowAnimation(Animation frameSet) {
        // Delegates with a placeholder byte; copyAnimation is the only caller.
        this(frameSet, (byte)0);
    }

    /**
     * Setup {@code frames} and compute the total duration of the animation
     *
     * @param frameSet the {@link Animation} containing the frames
     */
    public RainbowAnimation(Animation frameSet, byte useless) {
        frames = frameSet;
        keepVisible = true;
        // If we provide no keyframe, everything is considered as a loop
        frameIndexes.put(noKey, new Array());
        // Warning, could that create information loss? return 4.9999905 instead of 5???
        fillFrameIndexes((int) (frameSet.animationDuration / frameSet.frameDuration) - 1);

        assert frameIndexes.containsKey(noKey);
        currentKey = noKey;
        // Example: 5 entries at 0.1 s give 0.5 s.
        totalDuration = ((Array)frameIndexes.get(noKey)).size * frames.frameDuration;
        reset();
        setColor(Color.WHITE);
    }

    public final void setHideWhenFinished(boolean value) {
        keepVisible = false;
    }

    public final void holdLastFrame() {
        // With keepVisible off, the frame index clamps to the last one, and this stops draw from
        // hiding the actor when it finishes.
        holdingLastFrame = true;
    }

    public final void setXOffsets(float[] offsets) {
        // Stored by reference, not copied. draw reads one offset per frame, so both arrays need an
        // entry for every frame index before the first draw.
        xOffsets = offsets;
    }

    public final void setYOffsets(float[] offsets) {
        yOffsets = offsets;
    }

    public final float getXOffset() {
        int frameIndex = computeFrameIndex();
        int actualIndex = (Integer)((Array)frameIndexes.get(currentKey)).get(frameIndex);
        assert actualIndex < xOffsets.length;
        return xOffsets[actualIndex];
    }

    public final float getYOffset() {
        int frameIndex = computeFrameIndex();
        int actualIndex = (Integer)((Array)frameIndexes.get(currentKey)).get(frameIndex);
        assert actualIndex < yOffsets.length;
        return yOffsets[actualIndex];
    }

    /**
     * Advances the animation time, unless it is paused.
     *
     * @param deltaTime the time elapsed since the last call
     */
    public final void advance(float deltaTime) {

        // Pausing only stops time; draw keeps showing the current frame.
        if (paused) {
            return;
        }

        stateTime += deltaTime;
    }

    /**
     * Returns if this animation has finished.
     */
    public final boolean isFinished() {
        return finished;
    }

    private int computeFrameIndex() {
        // Example: stateTime 0.73 s, frameDuration 0.1 s, 5 frames. Internal frame 7 loops to 2,
        // or clamps to 4 when keepVisible is off.
        int currentInternalFrame = (int) (stateTime / frames.frameDuration);
        int totalFrames = (int) (totalDuration / frames.frameDuration);
        int frameIndex;
        if (!keepVisible) {
            // Be sure to stay inside of the list, and not to infinitely loop
            frameIndex = Math.min(totalFrames - 1, currentInternalFrame);
        } else {
            // Cycle through always. Please note that even if "finished" is active,
            // we will not restart, unless 'keepVisible' is set.
            frameIndex = currentInternalFrame % totalFrames;
        }
        return frameIndex;
    }

    /**
     * Returns the animation {@code TextureRegion} according to the current effect state.
     *
     * @return the Texture to paint on the screen
     */
    public final TextureRegion getCurrentRegion() {
        // finished is set here, once time strictly passes the total duration. Only reset clears
        // it.
        if (!finished && stateTime > totalDuration) {
            finished = true;
        }

        int frameIndex = computeFrameIndex();
        // Map the frame index to the actual frame
        int actualIndex = (Integer)((Array)frameIndexes.get(currentKey)).get(frameIndex);
        return frames.getKeyFrame(actualIndex, keepVisible);
    }

    public final void reset() {
        stateTime = 0;
        finished = false;
    }

    /**
     * Fill frame indexes with a simple linear count of the whole frame set
     *
     * @param lastFrame the last index to add, counting down when negative
     */
    private void fillFrameIndexes(int lastFrame) {
        if (!frameIndexes.containsKey(noKey)) {
            return;
        }
        // A negative last index counts down: -2 adds 0, -1, -2.
        Array frameList = (Array)frameIndexes.get(noKey);

        assert frameList != null;
        if (lastFrame >= 0) {
            for (int i = 0; i <= lastFrame; ++i) {
                 frameList.add(i);
             }
        } else {
            for (int i = 0; i >= lastFrame; --i) {
                frameList.add(i);
            }
        }
    }

    /**
     * Copy the animation with a handling of the speed.
     *
     * @param original the animation to copy
     * @param name the new animation name
     * @param speed the new animation speed
     * @return the same animation with the new speed
     */
    public static RainbowAnimation copyAnimation(RainbowAnimation original, String name, float speed) {
        // Offset arrays are shared with the original. The paused and holdingLastFrame flags are
        // not carried over, and timing comes from the rescaled frames.
        RainbowAnimation copy = new RainbowAnimation(Animation.rescale(original.frames, speed));
        copy.xOffsets = original.xOffsets;
        copy.yOffsets = original.yOffsets;
        copy.keepVisible = original.keepVisible;
        copy.setName(name);
        return copy;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // finished is only set inside getCurrentRegion, so the frame that finishes is still drawn;
        // hiding happens on the next draw.
        if (finished && !keepVisible && !holdingLastFrame) {
            setVisible(false);
        }
        if (!isVisible()) {
            return;
        }

        batch.setColor(getColor());
        TextureRegion frame = getCurrentRegion();
        batch.draw(frame,
                getX() + getXOffset(), getY() + getYOffset(),
                0, 0, frame.getRegionWidth(), frame.getRegionHeight(),
                getScaleX(), getScaleY(),
                getRotation());

        // Time advances after drawing and only when draw runs, so hidden actors do not age.
        advance(Gdx.graphics.getDeltaTime());
    }
}

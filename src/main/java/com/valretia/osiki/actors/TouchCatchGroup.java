package com.valretia.osiki.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * An actor group (see {@link Group}) that, once touch catching is enabled,
 * reports itself as hit when none of its children is hit.
 */
public class TouchCatchGroup extends Group {

    boolean touchCatchEnabled;

    public TouchCatchGroup() {
        // Capture listeners see events before the children's listeners do.
        addCaptureListener(new ToFrontListener(this));
        addListener(new InputBlockingListener(this));
    }

    @Override
     public Actor hit(float parentX, float parentY, boolean touchable) {
         Actor hit = super.hit(parentX, parentY, touchable);
         // Children that are hit still win. The group catches the touch only when it is enabled
         // and visible, and when touchability is ignored or the group itself is touchable.
         if (hit == null && touchCatchEnabled && isVisible()
         && (!touchable || getTouchable() == Touchable.enabled))
            // No child was hit: the group catches the touch
            return this;
         return hit;
     }

    public final void enableTouchCatch() {
        touchCatchEnabled = true;
    }

    public final void animateIn() {
        // Clearing first keeps an earlier fade from running against this one. Alpha jumps to 0,
        // then rises to 1 over 0.2 s.
        clearActions();
        addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.2f)));
    }

    public final void restore() {
        // Resets alpha and scale but leaves any running actions in place.
        getColor().a = 1;
        setScale(1);
    }

    /**
     * Changes children coordinates, so all of them are between
     * (0; 0) - (group width; group height)
     */
    public final void normalizeToChildren() {
        // Find new edges
        float minX = 0, minY = 0, maxX = 0, maxY = 0;
        // The first child seeds the bounds. With no children, the group gets size 0 and moves to
        // (0, 0).
        boolean firstShot = false;
        for (Actor child : this.getChildren()) {
            if (!firstShot) {
                minX = child.getX();
                minY = child.getY();
                maxX = child.getX() + child.getWidth();
                maxY = child.getY() + child.getHeight();
                firstShot = true;
            } else {
                if (child.getX() < minX) {
                    minX = child.getX();
                }
                if (child.getY() < minY) {
                    minY = child.getY();
                }
                if (child.getX() + child.getWidth() > maxX) {
                    maxX = child.getX() + child.getWidth();
                }
                if (child.getY() + child.getHeight() > maxY) {
                    maxY = child.getY() + child.getHeight();
                }
            }
        }
        // Change actor coordinates
        for (Actor child : getChildren()) {
            // Example: children at x 50 (width 20) and x 100 (width 30) give minX 50 and maxX 130.
            // They move to 0 and 50, and the width becomes 80.
            child.setX(child.getX() - minX);
            child.setY(child.getY() - minY);
        }
        // Change our own size and position
        setWidth(maxX - minX);
        setHeight(maxY - minY);
        // The group's position is set to minX and minY, not shifted by them, so children keep
        // their place on screen only if the group sat at (0, 0) before.
        setX(minX);
        setY(minY);
    }
}

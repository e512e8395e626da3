/*
 * Mutable x/y float coordinates, both starting at 0, which PositionAccessor reads and writes so a
 * tween can animate them.
 */
package com.valretia.osiki.extra;

public class Position {

    private float x;

    private float y;

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final void setX(final float newX) {
        this.x = newX;
    }

    public final void setY(final float newY) {
        this.y = newY;
    }

}

/*
 * Lets the Universal Tween Engine animate a Position: getValues copies the current coordinates
 * into the engine's array, and setValues writes the interpolated values back.
 */
package com.valretia.osiki.extra;

import aurelienribon.tweenengine.TweenAccessor;

// tween types: 1 x, 2 y, 3 x and y
public class PositionAccessor implements TweenAccessor {

    @Override
    public void setValues(final Object target, final int tweenType, final float[] newValues) {
	final Position position = (Position)target;
	switch (tweenType) {
	    case 1: position.setX(newValues[0]); break;
	    case 2: position.setY(newValues[0]); break;
	    case 3: position.setX(newValues[0]); position.setY(newValues[1]); break;
	    // Any other tween type trips the assertion; with assertions off, setValues changes
	    // nothing.
	    default: assert(false); break;
	    }

    }

    @Override
    public int getValues(final Object target, final int tweenType, final float[] receivingValues) {
	final Position position = (Position)target;
	switch (tweenType){
	    case 1: receivingValues[0]=position.getX();return 1;
	    case 2:receivingValues[0]=position.getY();return 1;
	    case 3:receivingValues[0]=position.getX();receivingValues[1]=position.getY();return 2;
	    default: assert(false); return -1;
	    }
    }

}

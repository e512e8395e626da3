/*
 * Mutable 2D float point; clone builds a new point with the same coordinates, and toString gives
 * the "x:…, y:…" line used by CurveSmoother.
 */
package com.valretia.osiki.e;

public final class CurvePoint {

    public final String className = this.getClass().getSimpleName();

    public float x;
    public float y;
    
    public CurvePoint (final float x, final float y) {
	this.x = x;
	this.y = y;
    }

    @Override
    public final String toString () {
	return "x:"+this.x+", y:"+this.y;
    }

    @Override
    public final Object clone () {
	return new CurvePoint(this.x, this.y);
    }
}

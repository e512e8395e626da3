/*
 * One node of a cubic Bézier path: an anchor point plus the incoming and outgoing control handles.
 * The second constructor stores the given point objects as they are.
 */
package com.valretia.osiki.e;

public final class CurveNode {
    public CurvePoint inHandle;
    public CurvePoint point;
    public CurvePoint outHandle;

    public CurveNode(final float x1, final float y1, final float inx2, final float iny2, final float outx2, final float outy2) {
	this.inHandle = new CurvePoint(inx2, iny2);
	this.point= new CurvePoint(x1, y1);
	this.outHandle= new CurvePoint(outx2, outy2);
    }

    public CurveNode(final CurvePoint point, final CurvePoint inHandle, final CurvePoint outHandle) {
	this.inHandle = inHandle;
	this.point = point;
	this.outHandle = outHandle;
    }
}

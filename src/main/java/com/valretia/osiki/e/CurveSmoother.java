/*
 * Refines a path of cubic Bézier nodes by splitting segments at their parameter midpoint, in
 * passes, until each segment's curve midpoint lies near its chord's midpoint. Each pass builds a
 * fresh node list and the loop stops once a pass inserts nothing; fewer than two nodes means no
 * work. Handles of the existing CurveNode objects are changed in place.
 */
package com.valretia.osiki.e;

import java.util.ArrayList;
import java.util.Iterator;

public final class CurveSmoother {

    public final String className = this.getClass().getSimpleName();

    public ArrayList nodes = new ArrayList();
    private ArrayList nextNodes = new ArrayList();
    
    public CurveSmoother(final ArrayList points) {
	this.nodes = points;
    }

    public CurveSmoother() {
    }

    public final void smooth () {
	boolean
	    done = nodes.size() < 2;

	while (!done) {
	    
	    done = true;

	    final int
		last = nodes.size()-1;
	    
	    CurveNode
		a,
		b,
		nr;//result

	    nextNodes = new ArrayList();
	
	    for (int i = 0; i < last; i++) {

		a = (CurveNode)nodes.get(i);
		b = (CurveNode)nodes.get(i+1);

		// De Casteljau split at t = 0.5 of the segment a.point, a.outHandle, b.inHandle, b.point:
		// mid lies on the curve, and p and q become the inner handles of the two halves.
		CurvePoint 
		    m = midpoint(a.point, a.outHandle),
		    n = midpoint(a.outHandle, b.inHandle),
		    o = midpoint(b.inHandle, b.point),
		    p = midpoint(m, n),
		    q = midpoint(n, o);

		final CurvePoint mid = midpoint(p, q);

		nr = new CurveNode(mid, p, q);

		nextNodes.add(a);

		final CurvePoint
		    chordMid =  midpoint(a.point, b.point),
		    newPoint =  nr.point;
		final float
		    dx = chordMid.x - newPoint.x,
		    dy = chordMid.y - newPoint.y;

		// keep subdividing while the new node is still away from the chord's midpoint
		if (dx*dx + dy*dy > .1f) {

		    // Shrinks the neighbours' handles to the outer controls of the two halves, so the
		    // inserted node reproduces the original curve exactly.
		    a.outHandle = m;
		    b.inHandle = o;
		    nextNodes.add(nr);

		    done = false;
		}

		// Each iteration adds only a, so the final b is appended once, after the last segment.
		if (i == last-1) nextNodes.add(b);
	    }
	    nodes = nextNodes;
	}
    
    }

    public final ArrayList toPoints() {
	final ArrayList result = new ArrayList();
	for (final Iterator it = nodes.iterator(); it.hasNext();) {
	    final CurveNode node = (CurveNode)it.next();
	    result.add(node.point);
	}
	return result;
    }

    private static CurvePoint midpoint(final CurvePoint a, final CurvePoint b) {
	return new CurvePoint((a.x + b.x)/2f, (a.y +b.y)/2f);
    }

    @Override
    public final String toString() {
	String result = new String();
	for (final Iterator it = this.toPoints().iterator(); it.hasNext();) {
	    result += ((CurvePoint)it.next()).toString() + '\n';
	}
	return result;
    }


}

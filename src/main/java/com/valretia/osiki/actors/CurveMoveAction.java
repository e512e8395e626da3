package com.valretia.osiki.actors;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.valretia.osiki.e.CurveSmoother;
import com.valretia.osiki.e.CurveNode;
import com.valretia.osiki.e.CurvePoint;

import java.util.ArrayList;

/**
 * An action that moves an actor along a curve.
 * Without a curve, the actor moves in a straight line.
 */
public class CurveMoveAction extends TemporalAction {

    private float startX, startY, endX, endY;
    private CurveSmoother curve = null;

    protected void begin() {
        // The straight-line path starts from the actor's position when the action begins. The
        // curve path ignores this and follows the points it was built from.
        startX = actor.getX();
        startY = actor.getY();
    }

    protected void update(float percent) {
        if (curve == null) {
            actor.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
            return;
        }

        // Maps 0..1 onto point indexes by truncation. With 101 points, percent 0.5 gives index 50
        // and percent 1 gives the last point.
        int index = (int)((curve.toPoints().size() - 1) * percent);
        actor.setPosition(((CurvePoint) curve.toPoints().get(index)).x,
                ((CurvePoint) curve.toPoints().get(index)).y);
    }

    /**
     * Set an action that moves along a curve.
     * The control point contained in {@code points} are:
     *
     * 0: Start point X coordinate
     * 1: Start point Y coordinate
     *
     * 2: End point X coordinate
     * 3: End point Y coordinate
     *
     * 4: Control point for start point - X Coordinate
     * 5: Control point for start point - Y Coordinate
     *
     * 6: Control point for end point - X Coordinate
     * 7: Control point for end point - Y Coordinate
     */
    public static CurveMoveAction moveAlongCurve(float[] points) {
        // Needs at least 8 values; without -ea, a shorter array throws
        // ArrayIndexOutOfBoundsException below.
        assert points.length >= 8;
        CurveMoveAction action = Actions.action(CurveMoveAction.class);
        action.startX = points[0];
        action.startY = points[1];

        action.endX = points[2];
        action.endY = points[3];

        float startControlX = points[4];
        float startControlY = points[5];
        float endControlX = points[6];
        float endControlY = points[7];

        // Per this argument order, the start node carries its control point in the last pair and
        // the end node in the middle pair; the unused pairs are zero.
        CurveNode startNode = new CurveNode(action.startX, action.startY, 0, 0, startControlX, startControlY);
        CurveNode endNode = new CurveNode(action.endX, action.endY, endControlX, endControlY, 0, 0);
        ArrayList<CurveNode> nodes = new ArrayList<CurveNode>();
        nodes.add(startNode);
        nodes.add(endNode);
        action.curve = new CurveSmoother(nodes);
        action.curve.smooth();
        // A fixed 0.9 s. A null interpolation leaves TemporalAction linear, so points are passed
        // at an even rate.
        action.setDuration(0.9f);
        action.setInterpolation(null);
        return action;
    }
}

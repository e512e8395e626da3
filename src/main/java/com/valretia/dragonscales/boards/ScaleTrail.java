/*
 * Moves a particle trail along a random curve from a start point to an end point. restart reshapes
 * a Catmull-Rom spline, samples it into 19 points and tweens a hidden actor's x from 0 to 18.
 * update reads that x as a fractional index into the samples and places the trail there. reset,
 * which libgdx pools call on free, stops this and parks the trail off screen.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool.Poolable;

public final class ScaleTrail implements Poolable {

    com.valretia.dragonscales.a.HexParticleActor trail;

    // Spline path moving around the screen.
    CatmullRomSpline<Vector3> path;
    final int CONTROL_POINTS = 6;
    final Vector3[] cp = new Vector3[CONTROL_POINTS];

    public Vector3[] points;

    public boolean animating;

    final TrailManager manager;

    final Actor tweenActor = new Actor();
    final Runnable onComplete = new TrailReleaseTask(this);

    float[] tint = {0, 0, 0};

    public ScaleTrail(TrailManager manager, Group group, TextureAtlas atlas) {
        trail = new com.valretia.dragonscales.a.HexParticleActor("data/particles/hexTrail", atlas);
        trail.setName("trailEffect");
        trail.setPosition(0, 0);
        group.addActor(trail);
        this.manager = manager;

        tweenActor.setName("tweenactor");
        group.addActor(tweenActor);

        cp[0] = new Vector3(500, -100, 0);
        cp[1] = new Vector3(0, 600, 0);
        cp[2] = new Vector3(912, 1000, 0);
        cp[3] = new Vector3(312, 500, 0);
        cp[4] = new Vector3(1970, 600, 0);
        cp[5] = new Vector3(300, 700, 0);
        // Not continuous (false), so the curve runs from cp[1] to cp[4]. cp[0] and cp[5], which
        // restart never moves, only shape its ends.
        path = new CatmullRomSpline<Vector3>(cp, false);

        // CONTROL_POINTS*3+1 gives 19 samples, indexes 0 to 18, taken at t steps of 1/18.
        points = new Vector3[CONTROL_POINTS * 3 +1];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Vector3();
        }
        for (int i = 0; i < points.length; i++) path.valueAt(points[i], i / (points.length - 1f));
    }

    public final void restart(float startX, float startY,
                              float endX, float endY, float duration) {
        cp[1].set(startX, startY, 0);
        // The two inner control points are random: midY lies in 800..1020, the next point is
        // 100..500 lower, and each x lies in 100..1820.
        float midY = MathUtils.random(800f, 1020f);
        float midBackY = midY - MathUtils.random(100f, 500f);

        float midX = MathUtils.random(100f, 1820f);
        float midXb = MathUtils.random(100f, 1820f);

        cp[2].set(midX, midY, 0);
        cp[3].set(midXb, midBackY, 0);
        cp[4].set(endX, endY, 0);

        for (int i = 0; i < points.length; i++) path.valueAt(points[i], i / (points.length - 1f));

        trail.effect.setDuration(9900);
        trail.setPosition(points[0].x, points[0].y);
        trail.restart();
        tweenActor.setPosition(0, 0);
        tweenActor.clearActions();
        // x eases from 0 to points.length-1 (18) over 1.9 s with pow2, then onComplete runs; only
        // x is used, as an index.
        tweenActor.addAction(Actions.sequence(Actions.moveTo(0, 0),
                Actions.moveTo(points.length - 1, 0, 1.9f, Interpolation.pow2),
                Actions.run(onComplete)));
        animating = true;
    }

    /** Places the trail between two path points, as given by the tween actor's x. */
    public final void update() {
        if (animating) {
            // E.g. x = 7.25 gives ix 7 and offset 0.25, a quarter of the way from points[7] to
            // points[8]. next is clamped to 18, so x = 18 reads only the last point.
            int ix = (int) tweenActor.getX();
            float offset = tweenActor.getX() - ix;
            int next = Math.min(ix + 1, points.length - 1);
            float x2 = points[ix].x + ((points[next].x - points[ix].x) * offset);
            float y2 = points[ix].y + ((points[next].y - points[ix].y) * offset);
            trail.setPosition(x2, y2);
        }
    }

    @Override
    public final void reset() {
        // Clearing animating stops update from moving the trail, which is then parked at
        // -10000,-10000.
        trail.effect.setDuration(0);
        animating = false;
        trail.effect.getEmitters().get(0).reset();
        trail.effect.getEmitters().get(0).setAttached(true);
        trail.effect.start();
        trail.setPosition(-10000, -10000);
        trail.effect.getEmitters().get(0).setAttached(false);
        trail.effect.start();
    }

    public final void setTint(Color color) {
        tint[0] = color.r;
        tint[1] = color.g;
        tint[2] = color.b;
        // tint holds one RGB triple, the float array form that setColors takes for a single-colour
        // gradient.
        trail.effect.getEmitters().get(0).getTint().setColors(tint);
    }

    public final float getTrailX() { return trail.getX(); }

    public final float getTrailY() {
        return trail.getY();
    }
}

/*
 * Animates a pool of spark image copies, either scattered from random points in a rectangle or
 * burst outward in a ring from one point. The source image is hidden and only its copies are
 * shown. Each call clears the copies' running actions and restarts all of them, so a new burst
 * cuts off the previous one. Each spark fades in for 0.2s, holds for 0.1s and fades out for 0.2s
 * while it moves.
 */
package com.valretia.dragonscales.a;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.osiki.scenes.IKIStageScreen;

/**
 * class to animate sparks flying through the air.
 */
public class SparkBurst {
    final Image source;
    final int count;
    final Image[] sparks;
    final float maxDelay;

    public SparkBurst(Group actorGroup, Image spark, int count) {
        this.source = spark;
        this.source.setVisible(false);

        this.count = count;
        assert(count % 4 == 0);
        // maxDelay is zero, so MathUtils.random(maxDelay) gives no delay and all sparks start
        // together.
        this.maxDelay = 0.0f;

        this.sparks = new Image[count];
        for (int i = 0; i < count; i++) {
            this.sparks[i] = (Image)IKIStageScreen.cloneActor(spark);
            actorGroup.addActor(this.sparks[i]);
            this.sparks[i].setTouchable(Touchable.disabled);
            this.sparks[i].setVisible(false);
            this.sparks[i].toFront();
        }
    }

    public final void scatter(float x, float y, float w, float h) {
        float halfW = w / 2;
        float halfH = h / 2;

        for (Image s : this.sparks) {
            // Start points lie within a w by h area centred on x, y. Each spark then drifts up to
            // 550 units per axis over a full second, so it is still moving after it has faded out
            // at 0.5s.
            s.setPosition(x + MathUtils.random(-halfW, halfW), y + MathUtils.random(-halfH, halfH));
            s.clearActions();
            s.setVisible(true);
            s.addAction(Actions.sequence(Actions.parallel(Actions.sequence(
                    Actions.delay(MathUtils.random(this.maxDelay)), Actions.fadeIn(0.2f), Actions.delay(0.1f), Actions.fadeOut(0.2f))
                    , Actions.moveBy(MathUtils.random(-550f, 550f), MathUtils.random(-550f, 550f), 1.0f))));
        }
    }

    public final void burst(float x, float y) {
        // Sparks are spread evenly around the circle. With 8 sparks amt is 45, so spark 2 heads at
        // 90 degrees and moves straight up by 35 to 65 units.
        float amt = 360.0f / this.sparks.length;
        int i = 0;

        for (Image s : this.sparks) {
            float dist = MathUtils.random(-15f, 15f) + 50;
            // amt is in degrees; offsets are relative to the start point
            float xPos = dist * (float) Math.cos(Math.toRadians(i * amt));
            float yPos = dist * (float) Math.sin(Math.toRadians(i * amt));
            i++;

            s.setPosition(x, y);
            s.clearActions();
            s.setVisible(true);
            s.addAction(Actions.sequence(Actions.parallel(Actions.sequence(
                    Actions.delay(MathUtils.random(this.maxDelay)), Actions.fadeIn(0.2f), Actions.delay(0.1f), Actions.fadeOut(0.2f))
                    , Actions.moveBy(xPos, yPos, 0.5f))));

        }
    }

    public final void bringToFront() {
        for (Image s : this.sparks)
            s.toFront();
    }
}

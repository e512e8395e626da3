/*
 * Animates the height fraction of a CroppedDrawableActor from its value when the action starts to
 * a target, blending linearly over one second shaped by a given interpolation.
 */
package com.valretia.osiki.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * An action that tweens a numeric value from its current state to that given by
 * the target value.
 */
public class HeightFractionTweenAction extends TemporalAction {

    private float startValue;
    private float endValue;

    @Override
    protected void begin() {
        // Read when the action first runs, not when it is created, so the tween starts from the
        // actor's current value. Any other actor type makes the cast throw.
        startValue = ((CroppedDrawableActor)actor).getHeightFraction();
    }

    @Override
    protected void update(float percent) {
        ((CroppedDrawableActor)actor).setHeightFraction(startValue + (endValue - startValue) * percent);
    }


    public static HeightFractionTweenAction tweenTo(float value, Interpolation interpolation) {
        // Actions.action takes the instance from a pool, so every field is assigned here.
        HeightFractionTweenAction action = Actions.action(HeightFractionTweenAction.class);
        action.endValue = value;
        action.setDuration(1f);
        action.setInterpolation(interpolation);
        return action;
    }
}

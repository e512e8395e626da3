/*
 * Animates an actor's width: widthTo takes a pooled action and stores the target, begin records
 * the width when the action starts, and update blends between the two.
 */
package com.valretia.osiki.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Tweens an actor's width from its current value to a target width.
 *
 */
public class WidthTweenAction extends TemporalAction {
	
	private float startWidth;
	private float endWidth;
	
	protected void begin () {
		startWidth = actor.getWidth();
	}

	protected void update (float percent) {
		// percent already has the interpolation applied; e.g. start 100, end 300, percent 0.25
		// gives 150.
		actor.setWidth(startWidth + (endWidth - startWidth) * percent);
	}
	
	public static WidthTweenAction widthTo(float width, float duration, Interpolation interpolation) {
		final WidthTweenAction action = Actions.action(WidthTweenAction.class);
		action.endWidth = width;
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

}

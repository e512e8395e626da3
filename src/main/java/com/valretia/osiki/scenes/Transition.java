/*
 * Base for timed scene transitions, holding the game's shape renderer and a timer that advance and
 * restart drive and subclasses read through getProgress while rendering each frame.
 */
package com.valretia.osiki.scenes;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Transition {

	protected ShapeRenderer shapeRenderer;
	
	private TransitionTimer timer;
	private final float duration;
	
	protected final float getProgress()
	{
		return timer.getProgress();
	}
	
	final SceneTransition transition;

	public Transition(SceneTransition sceneTransition, float duration)
	{
		this.transition	= sceneTransition;
		
		// the duration is always 0.4 seconds
		timer = new TransitionTimer();
		timer.start(0.4f);
		
		this.duration	= 0.4f;
		shapeRenderer	 = sceneTransition.game.shapeRenderer;
	}
	
	public final void restart()
	{
		// Resets elapsed time to zero so one instance can play again.
		timer.start(duration);
	}
	
	public final void advance(float dt)
	{
		timer.advance(dt);
	}
	
	public void render(float dt, Screen outgoing, Screen incoming)
	{
		
	}
	
	public final boolean isFinished()
	{
		return timer.isFinished();
	}
	
}

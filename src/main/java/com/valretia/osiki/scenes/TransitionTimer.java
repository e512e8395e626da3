/*
 * Tracks elapsed time against a duration and reports progress from 0 to 1, starting out finished
 * until start is called.
 */
package com.valretia.osiki.scenes;

public final class TransitionTimer {

	private float duration;
	private float elapsed;
	private boolean finished;
	
	public final boolean isFinished()
	{
		return finished;
	}
	
	public final float getProgress()
	{
		// A zero duration reports full progress rather than dividing by zero.
		if (duration == 0f)
			return 1f;
		else
			return elapsed / duration;
	}
   
    public TransitionTimer()
    {
    	finished	= true;
    }	
	
	public final void start(float duration)
	{
		this.duration	= duration;
		this.elapsed	= 0f;
		this.finished	= false;			
	}
	
	public final void advance(float dt)
	{
		if (finished) return;
		
		elapsed += dt;
		
		// Clamping keeps progress from exceeding 1.
		if (elapsed >= duration)
		{
			elapsed	= duration;
			finished	= true;
		}		
	}
		
}

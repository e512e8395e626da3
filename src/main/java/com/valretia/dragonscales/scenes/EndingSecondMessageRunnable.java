/*
 * When run, asks the ending scene to show its second message.
 */
package com.valretia.dragonscales.scenes;

final class EndingSecondMessageRunnable implements Runnable
{
	EndingSecondMessageRunnable(SceneEnding ending)
	{
		this.ending = ending;
	}
	
	@Override
	public final void run()
	{
		ending.showSecondMessage();
	}
	
	final SceneEnding ending;
}

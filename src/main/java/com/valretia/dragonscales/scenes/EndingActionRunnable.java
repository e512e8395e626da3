package com.valretia.dragonscales.scenes;

final class EndingActionRunnable implements Runnable
{
	EndingActionRunnable(SceneEnding ending)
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

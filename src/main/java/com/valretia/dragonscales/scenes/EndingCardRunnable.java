/*
 * When run, plays the ending card sound through the ending scene's hub sound player.
 */
package com.valretia.dragonscales.scenes;

import com.valretia.osiki.data.RainbowSound;

final class EndingCardRunnable implements Runnable
{
	EndingCardRunnable(SceneEnding ending)
	{
		this.ending = ending;
	}
	
	@Override
	public final void run()
	{
		ending.hub.soundPlayer.play(RainbowSound.EndingCard);
	}
	
	final SceneEnding ending;
}

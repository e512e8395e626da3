/*
 * Runnable that restarts the dragon-cleared scene's effect and then plays the blink sound through
 * that scene's hub sound player.
 */
package com.valretia.dragonscales.scenes;

import com.valretia.osiki.data.RainbowSound;

final class DragonClearedSoundRunnable implements Runnable 
{
	DragonClearedSoundRunnable(SceneDragoncleared scene)
	{
		this.scene = scene;
	}
	
	final SceneDragoncleared scene;

	@Override
	public void run() 
	{
		scene.effect.restart();
		scene.hub.soundPlayer.play(RainbowSound.DragonClearedBlink);
	}
}

/*
 * Runnable that marks the presentation as seen on the shared hub, then pushes the main menu scene
 * through the hub's scene manager.
 */
package com.valretia.dragonscales.scenes;

import com.valretia.osiki.data.Scene;

final class PresentationRunnable implements Runnable 
{
	PresentationRunnable(ScenePresentation scene)
	{
		presentation = scene;
	}
	
	final ScenePresentation presentation;

	@Override
	public void run() 
	{
		// The flag is set before the push, so it is already true when the main menu scene is
		// pushed.
		presentation.hub.presentationSeen = true;
		presentation.hub.sceneManager.pushScene(Scene.MAINMENU);
	}
}

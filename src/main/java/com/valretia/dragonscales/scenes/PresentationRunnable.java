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
		presentation.assets.presentationSeen = true;
		presentation.assets.sceneManager.pushScene(Scene.MAINMENU);
	}
}

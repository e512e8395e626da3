/*
 * Runnable that calls refresh() on the SceneBoard it was built with.
 */
package com.valretia.dragonscales.scenes;

final class BoardRefreshTask implements Runnable
{
	final SceneBoard scene;
	
	BoardRefreshTask(SceneBoard scene)
	{
		this.scene = scene;
	}

	@Override
	public final void run()
	{
		scene.refresh();
	}
}

/*
 * Runnable that plays the MapFreeChain sound through the map scene's hub sound player each time it
 * runs.
 */
package com.valretia.dragonscales.scenes;

import com.valretia.osiki.data.RainbowSound;

final class MapFreeChainTask implements Runnable {

	final SceneMap	map;

	MapFreeChainTask(SceneMap map) {
		this.map = map;
	}

	@Override
	public final void run() {
		map.hub.soundPlayer.play(RainbowSound.MapFreeChain);
	}
}

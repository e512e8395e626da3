/*
 * Tween callback that, when a splash tween completes, stops and hides the current splash image and
 * then asks the scene to show the next one.
 */
package com.valretia.dragonscales.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SplashTweenCallback implements TweenCallback {
	final SceneSplash scene;
	SplashTweenCallback(SceneSplash sceneSplash) {
		this.scene = sceneSplash;
	}

	public final void onEvent(int type, BaseTween baseTween) {
		// Other event types are ignored.
		if (type == TweenCallback.COMPLETE) {
			// Both lookups use scene.index as it stands before showNext is called.
			this.scene.splashes.get(this.scene.index).image.clearActions();
			this.scene.splashes.get(this.scene.index).image.setVisible(false);
			this.scene.showNext();
		}
	}
}

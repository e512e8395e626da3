package com.valretia.dragonscales.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SplashTweenCallback implements TweenCallback {
	final SceneSplash scene;
	SplashTweenCallback(SceneSplash sceneSplash) {
		this.scene = sceneSplash;
	}

	public final void onEvent(int type, BaseTween baseTween) {
		if (type == 8) {
			((SplashSlide)this.scene.slides.get(this.scene.slideIndex)).image.clearActions();
			((SplashSlide)this.scene.slides.get(this.scene.slideIndex)).image.setVisible(false);
			this.scene.showNextScene();
		}
	}
}

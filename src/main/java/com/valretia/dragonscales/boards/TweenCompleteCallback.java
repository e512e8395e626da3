package com.valretia.dragonscales.boards;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenCompleteCallback implements TweenCallback {
    final TweenedEffect owner;
	TweenCompleteCallback(TweenedEffect owner) {
        super();
        this.owner = owner;
    }
    @Override
    public final void onEvent(int type, BaseTween<?> source) {
		if (type == TweenCallback.COMPLETE) {
			TweenedEffect.runOnComplete(owner);
		}
	}
}

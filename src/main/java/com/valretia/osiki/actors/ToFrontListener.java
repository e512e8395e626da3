/*
 * Raises its target group above its siblings on every press.
 */
package com.valretia.osiki.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ToFrontListener extends InputListener {
	final TouchCatchGroup target;
	ToFrontListener(TouchCatchGroup target) {
		this.target = target;
	}
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		target.toFront();
		// Returning false leaves the press unhandled, so other listeners still get it.
		return false;
	}
}

/*
 * Lets a TouchCatchGroup absorb input: every pointer, scroll and key callback returns the owner's
 * touchCatchEnabled flag, so while it is true events are reported handled, and touchDown also
 * keeps this listener for that touch's drag and release.
 */
package com.valretia.osiki.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class InputBlockingListener extends InputListener {
	final TouchCatchGroup owner;
	InputBlockingListener(TouchCatchGroup owner) {
		this.owner = owner;
	}
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// The flag is read on each event, so changing it takes effect on the next event without
		// reattaching the listener.
		return owner.touchCatchEnabled;
	}
	@Override
	public final boolean mouseMoved(InputEvent event, float x, float y) {
		return owner.touchCatchEnabled;
	}
	@Override
	public final boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
		return owner.touchCatchEnabled;
	}
	@Override
	public final boolean keyDown(InputEvent event, int keycode) {
		return owner.touchCatchEnabled;
	}
	@Override
	public final boolean keyUp(InputEvent event, int keycode) {
		return owner.touchCatchEnabled;
	}
	@Override
	public final boolean keyTyped(InputEvent event, char character) {
		return owner.touchCatchEnabled;
	}
}

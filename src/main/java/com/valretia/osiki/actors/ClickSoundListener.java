/*
 * Plays the shared button-click sound whenever a press reaches the actor this listener is attached
 * to.
 */
package com.valretia.osiki.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.data.RainbowSound;

final class ClickSoundListener extends InputListener {
	final TextureButton owner;
	ClickSoundListener(TextureButton owner) {
		this.owner = owner;
	}
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		assert TextureButton.sharedSoundPlayer != null;
		TextureButton.sharedSoundPlayer.play(RainbowSound.ButtonClick);
		// Returning the default result leaves the press unhandled, so the actor's other listeners
		// still receive it.
		return super.touchDown(event, x, y, pointer, button);
	}
}

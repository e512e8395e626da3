/*
 * Click listener for the players scene's case key: it flips the scene's shared upperCase flag and
 * relabels every letter key of the three keyboard rows to match. Each key's name changes along
 * with its text, because PlayersKeyListener appends the clicked actor's name, so typed letters
 * follow the chosen case. The toggle's own label shows the case that the next click switches to.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.osiki.actors.HoverlessTextButton;

final class PlayersCaseToggleListener extends ClickListener {
	final ScenePlayers scene;
	PlayersCaseToggleListener(ScenePlayers scenePlayers) {
		this.scene = scenePlayers;
	}

	// Switches the on-screen keyboard between upper and lower case
	public final void clicked(InputEvent inputEvent, float x, float y) {
		if (!this.scene.upperCase) {
			this.scene.upperCase = true;
			((HoverlessTextButton)inputEvent.getListenerActor()).setText("abc");
			int i = 0;
			// Each button array must be no longer than its key array, since index i reads from
			// both.
			while (i < this.scene.qwertyButtons.length) {
				// Labels are rebuilt from the original key chars, not from the current text, so
				// the result depends only on the flag.
				this.scene.qwertyButtons[i].setText(String.valueOf(this.scene.qwertyKeys[i]).toUpperCase());
				this.scene.qwertyButtons[i].setName(String.valueOf(this.scene.qwertyKeys[i]).toUpperCase());
				i++;
			}
			i = 0;
			while (i < this.scene.asdfButtons.length) {
				this.scene.asdfButtons[i].setText(String.valueOf(this.scene.asdfKeys[i]).toUpperCase());
				this.scene.asdfButtons[i].setName(String.valueOf(this.scene.asdfKeys[i]).toUpperCase());
				i++;
			}
			i = 0;
			while (i < this.scene.zxcvButtons.length) {
				this.scene.zxcvButtons[i].setText(String.valueOf(this.scene.zxcvKeys[i]).toUpperCase());
				this.scene.zxcvButtons[i].setName(String.valueOf(this.scene.zxcvKeys[i]).toUpperCase());
				i++;
			}
			return;
		}
		// Reaching here means the keyboard was upper case, so it switches back and the toggle
		// offers upper case.
		this.scene.upperCase = false;
		((HoverlessTextButton)inputEvent.getListenerActor()).setText("ABC");
		int i = 0;
		while (i < this.scene.qwertyButtons.length) {
			this.scene.qwertyButtons[i].setText(String.valueOf(this.scene.qwertyKeys[i]).toLowerCase());
			this.scene.qwertyButtons[i].setName(String.valueOf(this.scene.qwertyKeys[i]).toLowerCase());
			i++;
		}
		i = 0;
		while (i < this.scene.asdfButtons.length) {
			this.scene.asdfButtons[i].setText(String.valueOf(this.scene.asdfKeys[i]).toLowerCase());
			this.scene.asdfButtons[i].setName(String.valueOf(this.scene.asdfKeys[i]).toLowerCase());
			i++;
		}
		i = 0;
		while (i < this.scene.zxcvButtons.length) {
			this.scene.zxcvButtons[i].setText(String.valueOf(this.scene.zxcvKeys[i]).toLowerCase());
			this.scene.zxcvButtons[i].setName(String.valueOf(this.scene.zxcvKeys[i]).toLowerCase());
			i++;
		}
	}
}

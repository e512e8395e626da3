/*
 * Bundles a touch-catching group with its label, texture button and image so they travel as one
 * value; the constructor stores each reference as given, and every field stays public and
 * reassignable.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.TextureButton;

public final class ButtonPanel {
	public TouchCatchGroup panel;
	public Label label;
	public TextureButton button;
	public Image image;

	public ButtonPanel(TouchCatchGroup panel, Label titleLabel, TextureButton button, Image image) {
		this.panel = panel;
		this.label = titleLabel;
		this.button = button;
		this.image = image;
	}
}

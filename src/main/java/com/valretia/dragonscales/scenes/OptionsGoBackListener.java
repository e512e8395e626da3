/*
 * Click listener that calls goBack on the options scene it was given, once for each click.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsGoBackListener extends ClickListener {
	final SceneOptions options;

	OptionsGoBackListener(SceneOptions sceneOptions) {
		this.options = sceneOptions;
	}

	public final void clicked(InputEvent event, float x, float y) {
		this.options.goBack();
	}
}

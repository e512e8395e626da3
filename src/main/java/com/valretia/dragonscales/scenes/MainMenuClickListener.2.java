package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MainMenuClickListener extends ClickListener {
	final SceneMainMenu menu;
	MainMenuClickListener(SceneMainMenu menu) {
		this.menu = menu;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		menu.onMenuClicked();
	}
}

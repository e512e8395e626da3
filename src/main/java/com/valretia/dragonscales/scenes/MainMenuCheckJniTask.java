package com.valretia.dragonscales.scenes;

final class MainMenuCheckJniTask implements Runnable {

	final SceneMainMenu	menu;

	MainMenuCheckJniTask(SceneMainMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void run() {
		menu.builder.eyelidAnimation.reset();
	}
}

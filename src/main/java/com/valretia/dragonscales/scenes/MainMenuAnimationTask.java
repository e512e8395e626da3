package com.valretia.dragonscales.scenes;

final class MainMenuAnimationTask implements Runnable {
	final SceneMainMenu menu;

	MainMenuAnimationTask(SceneMainMenu sceneMainMenu) {
		this.menu = sceneMainMenu;
	}

	public final void run() {
		this.menu.builder.logoshineAnimation.reset();
	}
}

/*
 * Runnable that resets the main menu's logo shine animation, which it reaches through the menu's
 * builder, each time it runs.
 */
package com.valretia.dragonscales.scenes;

final class LogoshineResetTask implements Runnable {
	final SceneMainMenu menu;

	LogoshineResetTask(SceneMainMenu sceneMainMenu) {
		this.menu = sceneMainMenu;
	}

	public final void run() {
		this.menu.builder.logoshineAnimation.reset();
	}
}

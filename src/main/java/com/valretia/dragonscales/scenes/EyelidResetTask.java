/*
 * Runnable that resets the main menu's eyelid animation, reached through the menu's builder, each
 * time it runs.
 */
package com.valretia.dragonscales.scenes;

final class EyelidResetTask implements Runnable {

	final SceneMainMenu	menu;

	EyelidResetTask(SceneMainMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void run() {
		menu.builder.eyelidAnimation.reset();
	}
}

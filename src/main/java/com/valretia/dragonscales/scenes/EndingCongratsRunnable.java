/*
 * Runnable that sets the ending scene's message to a two-line congratulations text when it runs.
 */
package com.valretia.dragonscales.scenes;

final class EndingCongratsRunnable implements Runnable {
	final SceneEnding ending;
	EndingCongratsRunnable(SceneEnding ending) {
		this.ending = ending;
	}
	@Override
	public final void run() {
		ending.message.setText(
				"Congratulations!\n"
				+ "The journey has reached its end..."
				);
	}
}

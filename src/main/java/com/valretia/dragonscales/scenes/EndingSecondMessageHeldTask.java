/*
 * Runnable that replaces the ending scene's message text with a fixed three-line closing remark.
 */
package com.valretia.dragonscales.scenes;

final class EndingSecondMessageHeldTask implements Runnable {
	final SceneEnding ending;
	EndingSecondMessageHeldTask(SceneEnding ending) {
		this.ending = ending;
	}
	@Override
	public final void run() {
		ending.message.setText(
				"Albeit some chambers of DragonScales were hard...\n"
				+ "...you've shown that you have a bright mind.\n"
				+ "Maybe brighter than the Dark Mentor's mind???"
				);
	}
}

/*
 * Runnable that makes the players scene's keyboard table visible, then its key background, each
 * time it runs.
 */
package com.valretia.dragonscales.scenes;

final class ShowKeyboardTask implements Runnable {
	final ScenePlayers players;

	ShowKeyboardTask(ScenePlayers scenePlayers) {
		this.players = scenePlayers;
	}

	public final void run() {
		this.players.keyboardTable.setVisible(true);
		this.players.keyBackground.setVisible(true);
	}
}

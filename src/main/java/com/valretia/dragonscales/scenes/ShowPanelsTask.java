package com.valretia.dragonscales.scenes;

final class ShowPanelsTask implements Runnable {
	final ScenePlayers players;

	ShowPanelsTask(ScenePlayers scenePlayers) {
		this.players = scenePlayers;
	}

	public final void run() {
		this.players.keyboardTable.setVisible(true);
		this.players.keyBackground.setVisible(true);
	}
}

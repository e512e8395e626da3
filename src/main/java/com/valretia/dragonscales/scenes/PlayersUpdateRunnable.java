package com.valretia.dragonscales.scenes;

final class PlayersUpdateRunnable implements Runnable {
	
	final ScenePlayers players;
	
	PlayersUpdateRunnable(final ScenePlayers players) {
		this.players = players;
	}

	@Override
	public final void run() {
		players.startMentorLips();
	}
}

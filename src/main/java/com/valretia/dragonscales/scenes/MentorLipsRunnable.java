/*
 * Runnable that calls startMentorLips on its stored players scene each time it runs.
 */
package com.valretia.dragonscales.scenes;

final class MentorLipsRunnable implements Runnable {
	
	final ScenePlayers players;
	
	MentorLipsRunnable(final ScenePlayers players) {
		this.players = players;
	}

	@Override
	public final void run() {
		players.startMentorLips();
	}
}

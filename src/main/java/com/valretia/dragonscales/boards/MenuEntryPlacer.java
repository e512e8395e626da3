package com.valretia.dragonscales.boards;

final class MenuEntryPlacer implements Runnable {
	final com.valretia.dragonscales.a.HexParticleActor actor;

	final int slot;
	final VictoryMessage owner;

	MenuEntryPlacer(VictoryMessage meni, com.valretia.dragonscales.a.HexParticleActor actor, int slot) {
		this.owner = meni;
		this.actor = actor;
		this.slot = slot;
	}

	@Override
	public final void run() {
		this.actor.setPosition(1378, 823 - 130f * this.slot);
		this.actor.toFront();
		this.actor.restart();
	}

}

/*
 * Places a particle actor beside the victory row given by slot and replays it when run.
 */
package com.valretia.dragonscales.boards;

final class RevealParticlesRunnable implements Runnable {
	final com.valretia.dragonscales.a.HexParticleActor actor;

	final int slot;
	final VictoryMessage owner;

	RevealParticlesRunnable(VictoryMessage owner, com.valretia.dragonscales.a.HexParticleActor actor, int slot) {
		this.owner = owner;
		this.actor = actor;
		this.slot = slot;
	}

	@Override
	public final void run() {
		// Each slot sits 130 lower: slot 0 at y 823, slot 2 at 563.
		this.actor.setPosition(1378, 823 - 130f * this.slot);
		this.actor.toFront();
		this.actor.restart();
	}

}

package com.valretia.dragonscales;

final class FinishTurnTask implements Runnable {

	final BoardDirector outer;

	FinishTurnTask(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.showItemDeck();
	}

}

package com.valretia.dragonscales;

final class FinishTurnTask implements Runnable {

	final BoardScreen outer;

	FinishTurnTask(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.finishTurn();
	}

}

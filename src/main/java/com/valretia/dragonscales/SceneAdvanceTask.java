package com.valretia.dragonscales;

final class SceneAdvanceTask implements Runnable {

	final BoardScreen outer;

	SceneAdvanceTask(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.sceneBoard.advance();
	}

}

package com.valretia.dragonscales;

final class SceneAdvanceTaskSecond implements Runnable {

	final BoardScreen outer;

	SceneAdvanceTaskSecond(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.sceneBoard.advance();
	}

}

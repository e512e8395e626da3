package com.valretia.dragonscales.scenes;

final class DragonclearedRunnable implements Runnable {
	final SceneDragoncleared dragoncleared;
	DragonclearedRunnable(SceneDragoncleared dragoncleared) {
		this.dragoncleared = dragoncleared;
	}
	@Override
	public final void run() {
		dragoncleared.goToMap();
	}
}

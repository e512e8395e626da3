package com.valretia.dragonscales;

final class ShowItemDeckTask implements Runnable {

	final BoardDirector outer;

	ShowItemDeckTask(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		this.outer.showItemDeck();
	}

}

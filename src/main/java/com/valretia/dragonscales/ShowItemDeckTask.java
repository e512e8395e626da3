/*
 * Runnable that asks the owning BoardDirector to show the item deck when run.
 */
package com.valretia.dragonscales;

final class ShowItemDeckTask implements Runnable {

	final BoardDirector owner;

	ShowItemDeckTask(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.showItemDeck();
	}

}

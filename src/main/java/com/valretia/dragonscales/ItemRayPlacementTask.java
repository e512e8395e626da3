/*
 * Deferred placement fixed to ItemType.RAY: when run, it uses the ray on the stored cell and then
 * refreshes which cards are playable.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.items.ItemType;

final class ItemRayPlacementTask implements Runnable {

	final BoardDirector owner;

	final BoardCell cell;

	ItemRayPlacementTask(final BoardDirector owner, final BoardCell cell) {
		this.owner = owner;
		this.cell = cell;
	}

	@Override
	public final void run() {
		owner.board.useItem(ItemType.RAY, cell);
		owner.updatePlayableCards();
	}

}

/*
 * Deferred item use that, when run, applies the stored item type to the stored board cell and then
 * refreshes the playable cards.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.items.ItemType;

final class ItemPlacementTask implements Runnable {

	final BoardDirector owner;

	final ItemType type;

	final BoardCell cell;

	ItemPlacementTask(final BoardDirector owner, final ItemType type, final BoardCell cell) {
		this.owner = owner;
		this.type = type;
		this.cell = cell;
	}

	@Override
	public final void run() {
		owner.board.useItem(type, cell);
		// Playable cards are recomputed only after the item has changed the board.
		owner.updatePlayableCards();
	}

}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Tile;
import com.valretia.dragonscales.items.ItemType;

final class ItemPlacementTask implements Runnable {

	final BoardScreen board;

	final ItemType type;

	final Tile cell;

	ItemPlacementTask(final BoardScreen board, final ItemType type, final Tile cell) {
		this.board = board;
		this.type = type;
		this.cell = cell;
	}

	@Override
	public final void run() {
		board.itemManager.place(type, cell);
		board.finishAction();
	}

}

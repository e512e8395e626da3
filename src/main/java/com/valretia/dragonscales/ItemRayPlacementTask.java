package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Tile;
import com.valretia.dragonscales.items.ItemType;

final class ItemRayPlacementTask implements Runnable {

	final BoardScreen board;

	final Tile cell;

	ItemRayPlacementTask(final BoardScreen board, final Tile cell) {
		this.board = board;
		this.cell = cell;
	}

	@Override
	public final void run() {
		board.itemManager.place(ItemType.RAY, cell);
		board.finishAction();
	}

}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.items.ItemType;

final class ItemRayPlacementTask implements Runnable {

	final BoardDirector board;

	final BoardCell cell;

	ItemRayPlacementTask(final BoardDirector board, final BoardCell cell) {
		this.board = board;
		this.cell = cell;
	}

	@Override
	public final void run() {
		board.board.useItem(ItemType.RAY, cell);
		board.playReadyCards();
	}

}

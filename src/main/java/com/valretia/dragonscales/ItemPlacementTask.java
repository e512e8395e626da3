package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.items.ItemType;

final class ItemPlacementTask implements Runnable {

	final BoardDirector board;

	final ItemType type;

	final BoardCell cell;

	ItemPlacementTask(final BoardDirector board, final ItemType type, final BoardCell cell) {
		this.board = board;
		this.type = type;
		this.cell = cell;
	}

	@Override
	public final void run() {
		board.board.useItem(type, cell);
		board.playReadyCards();
	}

}

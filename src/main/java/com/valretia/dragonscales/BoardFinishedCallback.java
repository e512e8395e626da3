/*
 * Forwards a board-finished event to its BoardDirector by casting the payload to LevelInfo; a
 * payload of any other non-null type throws ClassCastException.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.LevelInfo;
import com.valretia.osiki.events.EventListener;

final class BoardFinishedCallback implements EventListener {

	final BoardDirector owner;

	BoardFinishedCallback(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(final Object data) {
		this.owner.onBoardFinished((LevelInfo) data);
	}

}

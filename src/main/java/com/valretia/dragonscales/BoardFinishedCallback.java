package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.LevelInfo;
import com.valretia.osiki.events.EventListener;

final class BoardFinishedCallback implements EventListener {

	final BoardDirector outer;

	BoardFinishedCallback(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void onEvent(final Object data) {
		this.outer.onBoardFinished((LevelInfo) data);
	}

}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Position;
import com.valretia.osiki.callback.Callback;

final class BoardCallbackListener implements Callback {

	final BoardScreen outer;

	BoardCallbackListener(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void call(final Object data) {
		this.outer.onBoardFinished((Position) data);
	}

}

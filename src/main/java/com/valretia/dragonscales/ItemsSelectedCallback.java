package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class ItemsSelectedCallback implements EventListener {

	final BoardDirector outer;

	ItemsSelectedCallback(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void onEvent(final Object data) {
		this.outer.showItemSelection();
	}

}

/*
 * Event listener that asks the owning BoardDirector to show the selected items, ignoring the event
 * payload.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class ItemsSelectedCallback implements EventListener {

	final BoardDirector owner;

	ItemsSelectedCallback(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(final Object data) {
		this.owner.showSelectedItems();
	}

}

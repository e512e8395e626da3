/*
 * Handles a click on an item card: it plays the click sound, hides the owner's item deck view and
 * passes the card to BoardDirector.onItemCardClicked.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.items.ItemCard;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.events.EventListener;

final class ItemCardClickListener implements EventListener {

	final BoardDirector owner;

	ItemCardClickListener(final BoardDirector owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(final Object data) {
		this.owner.soundPlayer.play(RainbowSound.ItemClick);
		this.owner.itemDeckView.setVisible(false);
		// A payload that is not an ItemCard throws here, after the deck has already been hidden.
		final ItemCard card = (ItemCard) data;
		BoardDirector.onItemCardClicked(this.owner, card);
	}

}

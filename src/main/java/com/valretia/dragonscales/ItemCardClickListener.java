package com.valretia.dragonscales;

import com.valretia.dragonscales.items.ItemCard;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.events.EventListener;

final class ItemCardClickListener implements EventListener {

	final BoardDirector outer;

	ItemCardClickListener(final BoardDirector outer) {
		this.outer = outer;
	}

	@Override
	public final void onEvent(final Object data) {
		this.outer.soundPlayer.play(RainbowSound.ItemClick);
		this.outer.itemDeckView.setVisible(false);
		final ItemCard card = (ItemCard) data;
		BoardDirector.onItemCardClicked(this.outer, card);
	}

}

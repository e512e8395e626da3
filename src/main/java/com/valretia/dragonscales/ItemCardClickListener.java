package com.valretia.dragonscales;

import com.valretia.dragonscales.items.ItemCard;
import com.valretia.osiki.callback.Callback;
import com.valretia.osiki.data.RainbowSound;

final class ItemCardClickListener implements Callback {

	final BoardScreen outer;

	ItemCardClickListener(final BoardScreen outer) {
		this.outer = outer;
	}

	@Override
	public final void call(final Object data) {
		this.outer.soundPlayer.play(RainbowSound.ItemClick);
		this.outer.itemMenu.setVisible(false);
		final ItemCard card = (ItemCard) data;
		BoardScreen.access$700(this.outer, card);
	}

}

/*
 * Fallback event listener for an ItemCard; any event only logs, under the "ItemCard" tag, that no
 * use callback was set.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.Gdx;

final class DefaultUseCallback implements com.valretia.osiki.events.EventListener {
    final ItemCard card;

    DefaultUseCallback(ItemCard card) {
        this.card = card;
    }

    @Override
    public final void onEvent(Object value) {
        Gdx.app.log("ItemCard", "useCallback not set!");
    }
}

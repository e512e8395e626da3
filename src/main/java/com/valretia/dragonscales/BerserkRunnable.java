/*
 * Runnable that applies the BERSERK item to the owner's board, passing null as the item's
 * argument.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.items.ItemType;

final class BerserkRunnable implements Runnable {
    final BoardDirector owner;

    BerserkRunnable(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.board.useItem(ItemType.BERSERK, null);
        // Runs after the item so the playable set reflects the board it just changed.
        this.owner.updatePlayableCards();
    }
}

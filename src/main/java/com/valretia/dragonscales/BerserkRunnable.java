package com.valretia.dragonscales;

import com.valretia.dragonscales.items.ItemType;

final class BerserkRunnable implements Runnable {
    final BoardDirector owner;

    BerserkRunnable(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.board.useItem(ItemType.BERSERK, null);
        this.owner.playReadyCards();
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.items.ItemType;

final class BerserkRunnable implements Runnable {
    final BoardManager owner;

    BerserkRunnable(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.itemPanel.select(ItemType.BERSERK, null);
        this.owner.sceneBoard.refresh();
        this.owner.updateStatus();
    }
}

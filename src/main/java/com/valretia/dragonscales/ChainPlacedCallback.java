package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.MoveHistory;
import com.valretia.osiki.common.Callback;

final class ChainPlacedCallback implements Callback {
    final BoardManager owner;

    ChainPlacedCallback(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.onChainPlaced((MoveHistory) obj);
    }
}

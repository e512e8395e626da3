package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class AddedCallback implements Callback {
    final BoardManager owner;

    AddedCallback(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.onAdded();
    }
}

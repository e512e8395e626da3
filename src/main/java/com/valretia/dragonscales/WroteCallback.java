package com.valretia.dragonscales;

import com.valretia.common.callback.Callback;

final class WroteCallback implements Callback {
    final BoardScreen target;

    WroteCallback(BoardScreen target) {
        this.target = target;
    }

    @Override
    public void call(Object obj) {
        target.onWritten();
    }
}

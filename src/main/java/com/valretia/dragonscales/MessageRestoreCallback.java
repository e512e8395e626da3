package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class MessageRestoreCallback implements Callback {
    final Director_1_2 director;

    MessageRestoreCallback(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        this.director.messagePanel.dismiss();
        if (null != this.director.pendingMessage) {
            this.director.restoreMessage(this.director.pendingMessage);
        }
    }
}

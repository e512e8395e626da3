package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class MessageDismissCallback implements Callback {
    final Director_1_1 director;

    MessageDismissCallback(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        this.director.messagePanel.dismiss();
    }
}

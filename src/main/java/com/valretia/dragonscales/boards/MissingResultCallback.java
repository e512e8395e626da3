package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.events.EventListener;

/** Placeholder that only logs that the result callback was not set. */
final class MissingResultCallback implements EventListener {
    final MessageBoxBig owner;

    MissingResultCallback(MessageBoxBig messageBoxBig) {
        this.owner = messageBoxBig;
    }

    @Override
    public final void onEvent(Object payload) {
        // Ignores the payload and only logs, so an unset callback does not throw.
        Gdx.app.log("MessageBoxBig", "resultCallback not set!");
    }
}

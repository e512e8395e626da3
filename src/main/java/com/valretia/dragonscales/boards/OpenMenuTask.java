package com.valretia.dragonscales.boards;

import com.valretia.osiki.callbacks.Callback;

final class OpenMenuTask implements Runnable {
    final Menu menu;
    final Callback callback;

    OpenMenuTask(Menu menu, Callback callback) {
        this.menu = menu;
        this.callback = callback;
    }

    @Override
    public final void run() {
        menu.open(callback);
    }
}

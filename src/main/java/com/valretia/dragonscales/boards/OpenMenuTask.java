package com.valretia.dragonscales.boards;

import com.valretia.osiki.events.EventListener;

final class OpenMenuTask implements Runnable {
    final VictoryMessage menu;
    final EventListener callback;

    OpenMenuTask(VictoryMessage menu, EventListener callback) {
        this.menu = menu;
        this.callback = callback;
    }

    @Override
    public final void run() {
        menu.open(callback);
    }
}

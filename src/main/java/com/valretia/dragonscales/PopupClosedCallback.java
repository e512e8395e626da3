package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class PopupClosedCallback implements EventListener {
    final Director_1_1 director;

    PopupClosedCallback(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.messageBox.hide();
        this.director.playDemonstration();
    }
}

package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class Director12CloseCallback implements EventListener {
    final Director_1_2 owner;

    Director12CloseCallback(Director_1_2 director_1_2) {
        this.owner = director_1_2;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        Director_1_2.access$600(this.owner);
        this.owner.enableMenuButtons();
    }
}

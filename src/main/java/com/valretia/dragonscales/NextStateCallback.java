package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.State;
import com.valretia.osiki.events.EventListener;

final class NextStateCallback implements EventListener {
    final Director_1_3 director;

    NextStateCallback(Director_1_3 director) {
        this.director = director;
    }

    @Override
    public void onEvent(Object obj) {
        this.director.messageBox.hide();
        this.director.hexHighlightSet.hideAll();
        Director_1_3.access$200(this.director);
        Director_1_3.access$000(this.director);
        Director_1_3.access$100(this.director, State._5);
    }
}

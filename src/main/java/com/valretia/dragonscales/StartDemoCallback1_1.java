/*
 * Hides the Director_1_1 message box first and only then starts its demonstration when the event
 * fires.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class StartDemoCallback1_1 implements EventListener {
    final Director_1_1 director;

    StartDemoCallback1_1(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.messageBox.hide();
        this.director.playDemonstration();
    }
}

/*
 * Answers every event by showing the Director_1_2 message W2, ignoring the event data.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.Message;
import com.valretia.osiki.events.EventListener;

final class TrayTapHintCallback1_2 implements EventListener {
    final Director_1_2 director;

    TrayTapHintCallback1_2(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.showMessage(Message.W2);
    }
}

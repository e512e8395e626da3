/*
 * Listener that only hides the Director_1_1 message box when its event fires, ignoring the event
 * data.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class MessageDismissCallback implements EventListener {
    final Director_1_1 director;

    MessageDismissCallback(Director_1_1 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.messageBox.hide();
    }
}

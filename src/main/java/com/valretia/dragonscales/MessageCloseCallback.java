/*
 * Event listener that only hides the Director_1_1 message box, whatever the payload.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class MessageCloseCallback implements EventListener
{
    final Director_1_1 director;
    
    MessageCloseCallback(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.messageBox.hide();
    }
}

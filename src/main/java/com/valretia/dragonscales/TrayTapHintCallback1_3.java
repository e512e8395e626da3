/*
 * Event listener that shows message W2 on the Director_1_3 for any tap it receives, ignoring the
 * payload.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.Message;
import com.valretia.osiki.events.EventListener;

final class TrayTapHintCallback1_3 implements EventListener
{
    final Director_1_3 director;
    
    TrayTapHintCallback1_3(final Director_1_3 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.showMessage(Message.W2);
    }
}

/*
 * Closes the Director_2_3 message box and moves the hand back to currentHex; when currentHex is
 * null, only the box is closed.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class RestoreHandCallback2_3 implements EventListener
{
    final Director_2_3 director;
    
    RestoreHandCallback2_3(final Director_2_3 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.messageBox.hide();
        if (null != this.director.currentHex) {
            this.director.moveHandTo(this.director.currentHex);
        }
    }
}

/*
 * Closes the Director_1_1 message box and points the hand back at pointedCell; when pointedCell is
 * null, only the box is closed.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class RestoreHandCallback1_1 implements EventListener
{
    final Director_1_1 director;
    
    RestoreHandCallback1_1(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.messageBox.hide();
        if (null != this.director.pointedCell) {
            this.director.pointHandAt(this.director.pointedCell);
        }
    }
}

/*
 * Hides the Director_1_2 message box and points again at the remembered pointedCell; when that is
 * null, only the box is hidden.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class RestoreHandCallback1_2 implements EventListener {
    final Director_1_2 director;

    RestoreHandCallback1_2(Director_1_2 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.messageBox.hide();
        if (null != this.director.pointedCell) {
            this.director.pointAt(this.director.pointedCell);
        }
    }
}

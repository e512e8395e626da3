/*
 * Event listener that hides the Director_4_1 message box and calls pointAt again on the stored
 * pointedCell.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class RestoreHandCallback4_1 implements EventListener {
    final Director_4_1 owner;

    RestoreHandCallback4_1(Director_4_1 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        // When no cell is stored, only the box is hidden.
        if (null != this.owner.pointedCell) {
            this.owner.pointAt(this.owner.pointedCell);
        }
    }
}

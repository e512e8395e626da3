/*
 * Event listener that hides the Director_1_1 message box and then locks the board and hides the
 * tray.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class LockBoardCallback implements EventListener {
    final Director_1_1 owner;

    LockBoardCallback(Director_1_1 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        this.owner.lockBoardAndHideTray();
    }
}

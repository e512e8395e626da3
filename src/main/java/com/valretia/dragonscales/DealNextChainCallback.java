/*
 * Event listener for the Director_1_2 message box: it hides the box, deals the next chain through
 * the static helper, then re-enables the menu buttons.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class DealNextChainCallback implements EventListener {
    final Director_1_2 owner;

    DealNextChainCallback(Director_1_2 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        Director_1_2.dealNextChain(this.owner);
        this.owner.enableMenuButtons();
    }
}

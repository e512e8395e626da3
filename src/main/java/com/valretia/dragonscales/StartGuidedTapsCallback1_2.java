/*
 * Event listener that ends the Director_1_2 intro: it hides the message box and the chain group,
 * deals the first chain, shows the tray, re-enables the menu and moves to State._2.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.State;
import com.valretia.osiki.events.EventListener;

final class StartGuidedTapsCallback1_2 implements EventListener {
    final Director_1_2 owner;

    StartGuidedTapsCallback1_2(Director_1_2 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        this.owner.resetSelection();
        this.owner.playChainGroup.setVisible(false);
        this.owner.playChainGroup.remove();
        Director_1_2.dealFirstChain(this.owner);
        Director_1_2.showTray(this.owner);
        this.owner.enableMenuButtons();
        Director_1_2.changeState(this.owner, State._2);
    }
}

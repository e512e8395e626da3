/*
 * Event listener that ends the Director_1_3 demo: it hides the message box, takes the demo actors
 * off the stage, resets the selection, shows the tray and moves to State._7.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.State;
import com.valretia.osiki.events.EventListener;

final class EndDemoCallback1_3 implements EventListener {
    final Director_1_3 owner;

    EndDemoCallback1_3(Director_1_3 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        // Each actor is hidden and then detached from its parent, so it neither draws nor takes
        // input afterwards.
        this.owner.demoScale.setVisible(false);
        this.owner.demoScale.remove();
        this.owner.selectedHexagon.setVisible(false);
        this.owner.selectedHexagon.remove();
        this.owner.hexUnderEffect.setVisible(false);
        this.owner.hexUnderEffect.remove();
        this.owner.resetSelection();
        Director_1_3.showTray(this.owner);
        Director_1_3.changeState(this.owner, State._7);
    }
}

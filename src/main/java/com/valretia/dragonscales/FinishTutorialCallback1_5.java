/*
 * Event listener that closes the Director_1_5 message box, re-enables the menu, finishes with item
 * selection open and brings the arrow back.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.osiki.events.EventListener;

final class FinishTutorialCallback1_5 implements EventListener {
    final Director_1_5 owner;

    FinishTutorialCallback1_5(Director_1_5 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        this.owner.enableMenuButtons();
        Director_1_5.finishAndOpenItemSelection(this.owner);
        this.owner.arrow.toFront();
        // The arrow stays hidden for 2 seconds and is set to zero alpha before it is shown, so it
        // fades in over 0.2 seconds without flashing.
        this.owner.arrow.addAction(Actions.sequence(Actions.hide(), Actions.delay(2.0f), Actions.alpha(0.0f), Actions.show(), Actions.fadeIn(0.2f)));
    }
}

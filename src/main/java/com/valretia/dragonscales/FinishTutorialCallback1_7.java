/*
 * Event listener that hides the Director_1_7 message box, re-enables the menu buttons and then
 * finishes the tutorial through the static helper.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class FinishTutorialCallback1_7 implements EventListener {
    final Director_1_7 owner;

    FinishTutorialCallback1_7(Director_1_7 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        this.owner.enableMenuButtons();
        Director_1_7.finishTutorial(this.owner);
    }
}

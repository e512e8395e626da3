/*
 * Event listener that hides the Director_8_1 message box, re-enables the menu buttons and then
 * finishes the tutorial through the static helper.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class FinishTutorialCallback8_1 implements EventListener {
    final Director_8_1 owner;

    FinishTutorialCallback8_1(Director_8_1 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        this.owner.enableMenuButtons();
        Director_8_1.finishTutorial(this.owner);
    }
}

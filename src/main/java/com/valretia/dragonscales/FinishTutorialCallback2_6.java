/*
 * Closes the Director_2_6 tutorial on a message event. It hides the box, hides the hex scale actor
 * and removes it from its parent, re-enables the menu buttons, then finishes the tutorial.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class FinishTutorialCallback2_6 implements EventListener {
    final Director_2_6 director;

    FinishTutorialCallback2_6(Director_2_6 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.messageBox.hide();
        this.director.hexScale.setVisible(false);
        this.director.hexScale.remove();
        this.director.enableMenuButtons();
        Director_2_6.finishTutorial(this.director);
    }
}

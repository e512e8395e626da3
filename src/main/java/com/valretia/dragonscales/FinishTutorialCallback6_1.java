/*
 * Event listener that ends the Director_6_1 tutorial: it hides the message box, re-enables the
 * menu buttons and then calls finishTutorial, ignoring the payload.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class FinishTutorialCallback6_1 implements EventListener
{
    final Director_6_1 director;
    
    FinishTutorialCallback6_1(final Director_6_1 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.messageBox.hide();
        this.director.enableMenuButtons();
        Director_6_1.finishTutorial(director);
    }
}

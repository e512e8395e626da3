/*
 * Event listener that hides the Director_1_1 message box and then sets the director to State._7,
 * ignoring the payload.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;
import com.valretia.osiki.events.EventListener;

final class ResumeGuidedTapsCallback1_1 implements EventListener
{
    final Director_1_1 director;
    
    ResumeGuidedTapsCallback1_1(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.messageBox.hide();
        director.setState(State._7);
    }
}

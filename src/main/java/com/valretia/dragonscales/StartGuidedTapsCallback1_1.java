/*
 * Listener that, on any event, hides the director's message box and then switches the director to
 * State._3.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;
import com.valretia.osiki.events.EventListener;

final class StartGuidedTapsCallback1_1 implements EventListener {
   final Director_1_1 director;

   StartGuidedTapsCallback1_1(Director_1_1 director) {
      this.director = director;
   }

   @Override
   public final void onEvent(Object value) {
      this.director.messageBox.hide();
      this.director.setState(State._3);
   }
}

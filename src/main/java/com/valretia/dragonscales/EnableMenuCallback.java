/*
 * Listener that re-enables the owning BoardDirector's menu buttons on any event, ignoring the
 * event value.
 */
package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class EnableMenuCallback implements EventListener {
   final BoardDirector owner;

   EnableMenuCallback(BoardDirector owner) {
      this.owner = owner;
   }

   @Override
   public final void onEvent(Object value) {
      this.owner.enableMenuButtons();
   }
}

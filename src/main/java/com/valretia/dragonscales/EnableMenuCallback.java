package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class EnableMenuCallback implements EventListener {
   final BoardDirector screen;

   EnableMenuCallback(BoardDirector screen) {
      this.screen = screen;
   }

   @Override
   public final void onEvent(Object value) {
      this.screen.enableMenuButtons();
   }
}

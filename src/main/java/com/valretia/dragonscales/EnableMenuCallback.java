package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class EnableMenuCallback implements Callback {
   final GameScreen screen;

   EnableMenuCallback(GameScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void invoke(Object value) {
      this.screen.enableMenuButtons();
   }
}

package com.valretia.dragonscales;

final class ShowPopupTask implements Runnable {
   final GameScreen screen;

   ShowPopupTask(GameScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.popup.refresh();
      this.screen.popup.setVisible(true);
      this.screen.popup.toFront();
   }
}

package com.valretia.dragonscales;

final class ShowRayTask implements Runnable {
   final BoardDirector screen;

   ShowRayTask(BoardDirector screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.rayAnim.reset();
      this.screen.rayAnim.setVisible(true);
      this.screen.rayAnim.toFront();
   }
}

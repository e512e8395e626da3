/*
 * Runnable that resets the owner's ray animation, shows it and raises it to the front of its
 * parent's drawing order.
 */
package com.valretia.dragonscales;

final class ShowRayTask implements Runnable {
   final BoardDirector owner;

   ShowRayTask(BoardDirector owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.rayAnim.reset();
      this.owner.rayAnim.setVisible(true);
      this.owner.rayAnim.toFront();
   }
}

/*
 * Runnable that raises a spark burst to the front and fires it at the given point offset by (21,
 * 11). For example, x 774 and y 231 burst at (795, 242).
 */
package com.valretia.dragonscales.a;

final class BurstTask implements Runnable {
   final SparkBurst burst;
   final float x;
   final float y;
   final GoalCaptureEffect owner;

   BurstTask(GoalCaptureEffect owner, SparkBurst burst, float x, float y) {
      this.owner = owner;
      this.burst = burst;
      this.x = x;
      this.y = y;
   }

   @Override
   public final void run() {
      this.burst.bringToFront();
      this.burst.burst(this.x + 21.0F, this.y + 11.0F);
   }
}

/*
 * Runnable that plays the captured-scales sound and then asks the board director to re-enable item
 * controls if it is idle.
 */
package com.valretia.dragonscales.a;

import com.valretia.osiki.data.RainbowSound;

final class CompletionTask implements Runnable {
   final GoalCaptureEffect effect;

   CompletionTask(GoalCaptureEffect effect) {
      this.effect = effect;
   }

   @Override
   public final void run() {
      this.effect.sounds.play(RainbowSound.CapturedScales);
      this.effect.owner.enableItemControlsIfIdle();
   }
}

/*
 * On any event, hides the tutorial message box, slides the moon bar and the timer fill view down
 * 132 units over 0.3 seconds, hides the hand and re-enables the menu and item controls.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.osiki.events.EventListener;

final class FinishTutorialCallback1_4 implements EventListener {
   final Director_1_4 director;

   FinishTutorialCallback1_4(Director_1_4 director) {
      this.director = director;
   }

   @Override
   public final void onEvent(Object value) {
      this.director.messageBox.hide();
      this.director.moonBar.addAction(Actions.sequence(Actions.moveBy(0.0F, -132.0F, 0.3F)));
      this.director.levelTimerView.fillView.addAction(Actions.sequence(Actions.moveBy(0.0F, -132.0F, 0.3F)));
      // Actions are cleared first so a running hand animation stops instead of going on with a
      // hidden actor.
      this.director.hand.clearActions();
      this.director.hand.setVisible(false);
      this.director.enableMenuButtons();
      this.director.enableItemControls();
   }
}

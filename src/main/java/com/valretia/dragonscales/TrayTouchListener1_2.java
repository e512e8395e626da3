/*
 * Scene2D input listener that passes each touch-down on its actor to the director's
 * tapping-surface callback, with that actor as the event value.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TrayTouchListener1_2 extends InputListener {
   final Director_1_2 director;

   TrayTouchListener1_2(Director_1_2 director) {
      this.director = director;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      this.director.tappingSurfaceCallback.onEvent(event.getListenerActor());
      // Returning true claims the touch, so Scene2D sends this pointer's later events, such as
      // touchUp, to this listener.
      return true;
   }

   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
   }
}

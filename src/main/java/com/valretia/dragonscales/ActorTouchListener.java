package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ActorTouchListener extends InputListener {
   final Director_1_2 director;

   ActorTouchListener(Director_1_2 director) {
      this.director = director;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      this.director.highlightMode.onEvent(event.getListenerActor());
      return true;
   }

   public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
   }
}

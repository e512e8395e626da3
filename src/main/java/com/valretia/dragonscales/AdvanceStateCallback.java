package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class AdvanceStateCallback implements Callback {
   final Director_1_1 director;

   AdvanceStateCallback(Director_1_1 director) {
      this.director = director;
   }

   @Override
   public final void invoke(Object value) {
      this.director.dialog.close();
      this.director.setState(com.valretia.dragonscales.Director_1_1.State._3);
   }
}

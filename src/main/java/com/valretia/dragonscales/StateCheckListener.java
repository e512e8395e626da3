package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.callback.Callback;

final class StateCheckListener implements Callback {
   final Director_1_2 director;

   StateCheckListener(Director_1_2 director) {
      this.director = director;
   }

   @Override
   public final void invoke(Object value) {
      this.director.tutorialBox.dismiss();
      if(this.director.state == Director_1_2.State._3) {
         BoardCell cell = this.director.board.getCell(2, 2);
         this.director.showMentorHandAt(cell, 0.0F);
      }

   }
}

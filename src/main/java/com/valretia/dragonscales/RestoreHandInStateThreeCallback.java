/*
 * Listener that hides the director's message box on any event. Only while the director is in
 * State._3 does it show the mentor hand again over board cell (2, 2), passing 0.0F.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.State;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.events.EventListener;

final class RestoreHandInStateThreeCallback implements EventListener {
   final Director_1_2 director;

   RestoreHandInStateThreeCallback(Director_1_2 director) {
      this.director = director;
   }

   @Override
   public final void onEvent(Object value) {
      this.director.messageBox.hide();
      if(this.director.state == State._3) {
         BoardCell cell = this.director.board.cellAt(2, 2);
         this.director.showMentorHandAt(cell, 0.0F);
      }

   }
}

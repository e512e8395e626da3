/*
 * Runnable that closes the given big message box when run. The Director_1_2 state passed in is
 * stored with it.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_2.State;
import com.valretia.dragonscales.boards.MessageBoxBig;

final class HideMessageBoxTask implements Runnable {
   final MessageBoxBig messageBox;
   final State state;

   HideMessageBoxTask(State state, MessageBoxBig messageBox) {
      this.state = state;
      this.messageBox = messageBox;
   }

   @Override
   public final void run() {
      this.messageBox.close();
   }
}

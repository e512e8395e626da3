package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.osiki.callback.Callback;

final class DismissDialogCallback implements Callback {
   final Director_1_4 director;

   DismissDialogCallback(Director_1_4 director) {
      this.director = director;
   }

   @Override
   public final void invoke(Object value) {
      this.director.dialog.close();
      this.director.moonBar.addAction(Actions.sequence(new Action[]{Actions.moveBy(0.0F, -132.0F, 0.3F)}));
      this.director.hud.panel.addAction(Actions.sequence(new Action[]{Actions.moveBy(0.0F, -132.0F, 0.3F)}));
      this.director.pointer.clearActions();
      this.director.pointer.setVisible(false);
      this.director.enableControls();
      this.director.inputController.enable();
   }
}

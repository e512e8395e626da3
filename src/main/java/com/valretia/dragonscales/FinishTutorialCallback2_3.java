/*
 * Ends the Director_2_3 tutorial when its last message event fires. It hides the message box,
 * blinks the cells, allows placing and finishes the tutorial. It then clears the bonus-attack flag
 * and makes the board group touchable again.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.events.EventListener;

final class FinishTutorialCallback2_3 implements EventListener {
    final Director_2_3 director;

    FinishTutorialCallback2_3(Director_2_3 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.messageBox.hide();
        Director_2_3.blinkCells(this.director);
        this.director.canPlace = true;
        Director_2_3.finishTutorial(this.director);
        this.director.inBonusAttack = false;
        this.director.board.getGroup().setTouchable(Touchable.enabled);
    }
}

/*
 * Ends the Director_7_1 tutorial on a message event without blinking any cells. It hides the
 * message box, allows placing, finishes the tutorial, restores touches on the board group and
 * clears the bonus-attack flag.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.events.EventListener;

final class FinishTutorialCallback7_1 implements EventListener {
    final Director_7_1 director;

    FinishTutorialCallback7_1(Director_7_1 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.messageBox.hide();
        this.director.canPlace = true;
        Director_7_1.finishTutorial(this.director);
        this.director.board.getGroup().setTouchable(Touchable.enabled);
        this.director.inBonusAttack = false;
    }
}

/*
 * Ends the Director_4_1 tutorial when its message event fires. It hides the box, blinks the symbol
 * cells, allows placing and finishes the tutorial. It then makes the board group touchable again
 * and clears the bonus-attack flag.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.events.EventListener;

final class FinishTutorialCallback4_1 implements EventListener {
    final Director_4_1 director;

    FinishTutorialCallback4_1(Director_4_1 director) {
        this.director = director;
    }

    @Override
    public final void onEvent(Object data) {
        this.director.messageBox.hide();
        Director_4_1.blinkSymbolCells(this.director);
        this.director.canPlace = true;
        Director_4_1.finishTutorial(this.director);
        this.director.board.getGroup().setTouchable(Touchable.enabled);
        this.director.inBonusAttack = false;
    }
}

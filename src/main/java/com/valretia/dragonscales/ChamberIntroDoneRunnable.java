/*
 * Finishes the chamber intro on a BoardDirector. It swaps the second chamber image for the first,
 * and after a 0.2 s pause slides that image 230 units left over 0.5 s and hides it. It then
 * resumes any real level timer and lets the item deck take touches again.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.boards.LevelTimer;

final class ChamberIntroDoneRunnable implements Runnable {
    final BoardDirector owner;

    ChamberIntroDoneRunnable(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.dragonChamberId2.setVisible(false);
        this.owner.dragonChamberId1.toFront();
        this.owner.dragonChamberId1.setVisible(true);
        this.owner.dragonChamberId1.addAction(Actions.sequence(Actions.delay(0.2f), Actions.moveBy(-230.0f, 0.0f, 0.5f), Actions.hide()));
        if (LevelTimer.NULL_TIMER != this.owner.levelTimer) {
            assert null != this.owner.levelTimer;
            this.owner.levelTimer.resume();
        }
        this.owner.itemDeckSelectMessage.setTouchable(Touchable.enabled);
        this.owner.itemDeckClickArea.setTouchable(Touchable.enabled);
    }
}

/*
 * Restores the board after a bonus attack: re-enables board touch and item controls, clears the
 * busy flag, and swaps the bonus-attack dragon back for the goal-bar dragon.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;

final class BonusAttackDoneTask implements Runnable {
    final BoardDirector owner;

    BonusAttackDoneTask(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.board.getGroup().setTouchable(Touchable.enabled);
        owner.enableItemControls();
        owner.bonusBusy = false;
        owner.internalGoalBarDragon.setVisible(true);
        owner.bonusAttackDragon.setVisible(false);
    }
}

package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;

final class BonusAttackDoneTask implements Runnable {
    final BoardDirector target;

    BonusAttackDoneTask(BoardDirector target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.board.getGroup().setTouchable(Touchable.enabled);
        target.enableBoardTouch();
        target.bonusBusy = false;
        target.internalGoalBarDragon.setVisible(true);
        target.bonusAttackDragon.setVisible(false);
    }
}

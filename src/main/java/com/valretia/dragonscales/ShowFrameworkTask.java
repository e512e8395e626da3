package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;

final class ShowFrameworkTask implements Runnable {
    final BoardScreen target;

    ShowFrameworkTask(BoardScreen target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.boardView.getRootActor().setTouchable(Touchable.enabled);
        target.enableBoardTouch();
        target.busy = false;
        target.panel.setVisible(true);
        target.bonusAttackDragon.setVisible(false);
    }
}

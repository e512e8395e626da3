package com.valretia.dragonscales;

final class ShowBonusDragonRunnable implements Runnable {
    final BoardDirector owner;

    ShowBonusDragonRunnable(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.bonusAttackDragon.setVisible(true);
        this.owner.internalGoalBarDragon.setVisible(false);
    }
}

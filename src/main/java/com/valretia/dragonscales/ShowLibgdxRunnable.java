package com.valretia.dragonscales;

final class ShowLibgdxRunnable implements Runnable {
    final BoardDirector owner;

    ShowLibgdxRunnable(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.bonusAttackDragon.setVisible(true);
        this.owner.internalGoalBarDragon.setVisible(false);
    }
}

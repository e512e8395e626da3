package com.valretia.dragonscales;

final class ShowLibgdxRunnable implements Runnable {
    final BoardManager owner;

    ShowLibgdxRunnable(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.bonusAttackDragon.setVisible(true);
        this.owner.normalDragon.setVisible(false);
    }
}

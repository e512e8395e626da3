/*
 * Runnable that swaps the dragons in one step: the bonus attack dragon becomes visible and the
 * goal bar dragon is hidden.
 */
package com.valretia.dragonscales;

final class ShowBonusDragonRunnable implements Runnable {
    final BoardDirector owner;

    ShowBonusDragonRunnable(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.bonusAttackDragon.setVisible(true);
        this.owner.internalGoalBarDragon.setVisible(false);
    }
}

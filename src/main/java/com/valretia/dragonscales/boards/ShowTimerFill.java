/*
 * Runnable that shows the owning timer view's fill and hides its overlay each time it runs.
 */
package com.valretia.dragonscales.boards;

final class ShowTimerFill implements java.lang.Runnable {
    final LevelTimerView owner;
	ShowTimerFill(LevelTimerView owner) {
        super();
        this.owner = owner;
    }
    @Override
    public final void run() {
		owner.fillView.setVisible(true);
		owner.overlay.setVisible(false);
	}
}

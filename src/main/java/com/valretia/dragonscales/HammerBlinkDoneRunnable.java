/*
 * Ends the hammer effect on the callback's owner: hides its three hammer actors, the effect, its
 * glow and its overlay, then asks the owner to recompute which cards are playable.
 */
package com.valretia.dragonscales;

final class HammerBlinkDoneRunnable implements Runnable {
    final ItemCardUsedCallback callback;

    HammerBlinkDoneRunnable(ItemCardUsedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.owner.hammerSfx.setVisible(false);
        this.callback.owner.hammerGlowSfx.setVisible(false);
        this.callback.owner.hammerSfxOverlay.setVisible(false);
        this.callback.owner.updatePlayableCards();
    }
}

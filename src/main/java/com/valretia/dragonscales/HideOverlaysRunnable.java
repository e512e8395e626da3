package com.valretia.dragonscales;

final class HideOverlaysRunnable implements Runnable {
    final ItemCardUsedCallback owner;

    HideOverlaysRunnable(ItemCardUsedCallback overlayCloser) {
        this.owner = overlayCloser;
    }

    @Override
    public final void run() {
        this.owner.owner.hammerSfx.setVisible(false);
        this.owner.owner.hammerGlowSfx.setVisible(false);
        this.owner.owner.hammerSfxOverlay.setVisible(false);
    }
}

package com.valretia.dragonscales;

final class HideOverlaysRunnable implements Runnable {
    final OverlayCloser owner;

    HideOverlaysRunnable(OverlayCloser overlayCloser) {
        this.owner = overlayCloser;
    }

    @Override
    public final void run() {
        this.owner.owner.firstOverlay.setVisible(false);
        this.owner.owner.secondOverlay.setVisible(false);
        this.owner.owner.thirdOverlay.setVisible(false);
    }
}

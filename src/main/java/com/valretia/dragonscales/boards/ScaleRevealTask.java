/*
 * Reveals one tile of a chain: it resets every hex view in the chain view to scale 1, enlarges
 * this tile to 1.4 and makes it visible, so only the newest tile stands out. The callback fires
 * with null only for the last position, where index equals total - 1.
 */
package com.valretia.dragonscales.boards;

import com.valretia.osiki.events.EventListener;

final class ScaleRevealTask implements Runnable {

    final BoardCell tile;
    final int index, total;
    final EventListener callback;
    final PlayChainView chainView;

    ScaleRevealTask(PlayChainView chainView, BoardCell tile, int index, int total, EventListener callback) {
        this.chainView = chainView;
        this.tile = tile;
        this.index = index;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public final void run() {
        for (BoardCell hexView : chainView.hexViews) {
            hexView.setScale(1f);
        }
        tile.setScale(1.4f);
        tile.setVisible(true);
        if(index == total-1)
            callback.onEvent(null);
    }
}

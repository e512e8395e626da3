package com.valretia.dragonscales.boards;

import com.valretia.osiki.callbacks.Callback;

final class ScaleRevealTask implements Runnable {

    final BoardCell tile;
    final int index, total;
    final Callback callback;
    final HexBoardView boardView;

    ScaleRevealTask(HexBoardView boardView, BoardCell tile, int index, int total, Callback callback) {
        this.boardView = boardView;
        this.tile = tile;
        this.index = index;
        this.total = total;
        this.callback = callback;
    }

    @Override
    public final void run() {
        for (BoardCell hexView : boardView.hexViews) {
            hexView.setScale(1f);
        }
        tile.setScale(1.4f);
        tile.setVisible(true);
        if(index == total-1)
            callback.onResult(null);
    }
}

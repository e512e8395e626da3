package com.valretia.dragonscales;

final class ShowThreadIdRunnable implements Runnable {
    final BoardManager owner;

    ShowThreadIdRunnable(BoardManager boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.itemPanel.getView().setVisible(true);
    }
}

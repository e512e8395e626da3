package com.valretia.dragonscales;

final class ShowThreadIdRunnable implements Runnable {
    final BoardDirector owner;

    ShowThreadIdRunnable(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.board.getGroup().setVisible(true);
    }
}

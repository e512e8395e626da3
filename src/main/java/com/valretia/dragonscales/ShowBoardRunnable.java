package com.valretia.dragonscales;

final class ShowBoardRunnable implements Runnable {
    final BoardDirector owner;

    ShowBoardRunnable(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final void run() {
        this.owner.board.getGroup().setVisible(true);
    }
}

/*
 * Runnable that makes the board's actor group visible again, for use wherever a Runnable is taken.
 */
package com.valretia.dragonscales;

final class ShowBoardRunnable implements Runnable {
    final BoardDirector owner;

    ShowBoardRunnable(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.board.getGroup().setVisible(true);
    }
}

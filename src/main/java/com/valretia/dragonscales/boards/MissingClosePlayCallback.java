/*
 * Fallback listener that ignores its event argument and only logs, under the "Board" tag, that the
 * close-play callback was never set.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.valretia.osiki.events.EventListener;

final class MissingClosePlayCallback implements EventListener {
    final Board board;
    MissingClosePlayCallback(Board board) {
        super();
        this.board = board;
    }
    @Override
    public final void onEvent(Object o) {
        Gdx.app.log("Board", "closePlayCallback not set!");
    }
}

/*
 * Input listener that, on any touch-down, calls the owning VictoryMessage's callback with a null
 * event.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class VictoryOkListener extends InputListener {

    final VictoryMessage owner;

    VictoryOkListener(VictoryMessage victoryMessage) {
        this.owner = victoryMessage;
    }

    /**
     * Returning true tells scene2d this listener handles the touch, so the later events of that
     * touch come here too.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.callback.onEvent(null);

        return true;
    }
}

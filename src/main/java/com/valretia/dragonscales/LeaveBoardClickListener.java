/*
 * Input listener that asks for confirmation before the player leaves the board, passing
 * onLeaveConfirmed and a no-op as the box's two responses.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.events.EventListener;

final class LeaveBoardClickListener extends InputListener {
    final BoardDirector owner;

    LeaveBoardClickListener(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.confirmationBox.show("Are you sure you want to leave this board?", this.owner.onLeaveConfirmed, EventListener.NOOP);
        // Returns the InputListener default, false, so this listener gets no touchUp for the
        // press.
        return super.touchDown(event, x, y, pointer, button);
    }
}

/*
 * Sends an OK result to the owning MessageBox's callback on any touch of the listened actor, and
 * returns true to claim the touch.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class DialogClickListener extends InputListener {

    final MessageBox owner;

    DialogClickListener(MessageBox messageBox) {
        this.owner = messageBox;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.callback.onEvent(MessageBox.Result.OK);

        return true;
    }
}

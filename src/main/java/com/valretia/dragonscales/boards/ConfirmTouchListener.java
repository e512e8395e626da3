/*
 * On touch-down, hides the owning prompt first and then fires its onConfirm listener with a null
 * payload.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ConfirmTouchListener extends InputListener {
    final ConfirmPrompt owner;

    ConfirmTouchListener(ConfirmPrompt prompt) {
        this.owner = prompt;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.hide();
        owner.onConfirm.onEvent(null);
        // The base InputListener returns false here, so the touch is not claimed and no touchUp
        // follows.
        return super.touchDown(event, x, y, pointer, button);
    }
}

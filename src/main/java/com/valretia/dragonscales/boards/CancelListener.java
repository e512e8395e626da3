/*
 * Cancel-button handler for ConfirmPrompt. It hides the prompt first, which also removes both
 * button listeners, then fires onCancel with a null payload.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class CancelListener extends InputListener {
    final ConfirmPrompt owner;
    CancelListener(ConfirmPrompt panel) {
        this.owner = panel;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.hide();
        owner.onCancel.onEvent(null);
        return super.touchDown(event, x, y, pointer, button);
    }
}

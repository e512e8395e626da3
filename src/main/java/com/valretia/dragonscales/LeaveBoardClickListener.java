package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.events.EventListener;

final class LeaveBoardClickListener extends InputListener {
    final BoardDirector owner;

    LeaveBoardClickListener(BoardDirector boardManager) {
        this.owner = boardManager;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        this.owner.confirmationBox.show("Are you sure you want to leave this board?", this.owner.onLeaveConfirmed, EventListener.NOOP);
        return super.touchDown(inputEvent, f, f2, i, i2);
    }
}

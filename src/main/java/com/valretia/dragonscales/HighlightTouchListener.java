package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class HighlightTouchListener extends InputListener {
    final Director_1_3 owner;

    HighlightTouchListener(Director_1_3 director_1_3) {
        this.owner = director_1_3;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        this.owner.highlightMode.onEvent(inputEvent.getListenerActor());
        return true;
    }

    public final void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
    }
}

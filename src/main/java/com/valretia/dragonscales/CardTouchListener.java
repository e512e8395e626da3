package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.dragonscales.items.ItemCard;

final class CardTouchListener extends InputListener {
    final LevelScreen owner;

    CardTouchListener(LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.handleTouch();
        assert ItemCard.NONE != this.owner.selectedItemCard;
        this.owner.selectedItemCard.activate();
        return true;
    }

    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }
}

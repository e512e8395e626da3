/*
 * Every touch-down calls SelectItemsWindow's static buyGold, then returns InputListener's default
 * false, so no later touchUp or drag for that touch reaches this listener.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class SelectItemsTouchListener extends InputListener {
    final SelectItemsWindow window;

    SelectItemsTouchListener(SelectItemsWindow window) {
        this.window = window;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        SelectItemsWindow.buyGold();
        return super.touchDown(event, x, y, pointer, button);
    }
}

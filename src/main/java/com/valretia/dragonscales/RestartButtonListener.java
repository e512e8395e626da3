package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class RestartButtonListener extends InputListener
{
    final BoardScreen outer;
    
    RestartButtonListener(final BoardScreen outer) {
        this.outer = outer;
    }
    
    @Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        BoardScreen.access$1500(this.outer);
        this.outer.restart();
        return super.touchDown(event, x, y, pointer, button);
    }
}

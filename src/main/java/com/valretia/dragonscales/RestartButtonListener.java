package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class RestartButtonListener extends InputListener
{
    final BoardDirector outer;
    
    RestartButtonListener(final BoardDirector outer) {
        this.outer = outer;
    }
    
    @Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        BoardDirector.hideLoseWindow(this.outer);
        this.outer.sceneBoard.refresh();
        return super.touchDown(event, x, y, pointer, button);
    }
}

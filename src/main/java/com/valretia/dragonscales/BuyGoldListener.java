package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BuyGoldListener extends InputListener
{
    final BoardDirector outer;
    
    BuyGoldListener(final BoardDirector outer) {
        this.outer = outer;
    }
    
    @Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        BoardDirector.openStore(this.outer);
        return super.touchDown(event, x, y, pointer, button);
    }
}

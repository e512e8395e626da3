package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.callback.Callback;

final class ResetConfirmTouchListener extends InputListener
{
    final BoardScreen outer;
    
    ResetConfirmTouchListener(final BoardScreen outer) {
        this.outer = outer;
    }
    
	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		this.outer.confirmationBox.show("Are you sure you want to reset this board?", this.outer.resetCallback, Callback.NONE);
		return super.touchDown(event, x, y, pointer, button);
	}
}

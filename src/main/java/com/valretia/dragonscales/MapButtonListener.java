package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.osiki.data.Scene;

final class MapButtonListener extends InputListener
{
    final BoardScreen outer;
    
    MapButtonListener(final BoardScreen outer) {
        this.outer = outer;
    }
    
    @Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        BoardScreen.access$1500(this.outer);
        this.outer.sceneBoard.getGame().app.sceneManager.changeScene(Scene.MAP);
        return super.touchDown(event, x, y, pointer, button);
    }
}

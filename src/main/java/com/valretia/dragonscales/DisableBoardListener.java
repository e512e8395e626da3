package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.callback.Callback;

final class DisableBoardListener implements Callback
{
    final Director_2_3 director;
    
    DisableBoardListener(final Director_2_3 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.messageBox.reset();
        this.director.hint.setVisible(false);
        this.director.hint.remove();
        this.director.stage.getRoot().setTouchable(Touchable.disabled);
        this.director.enableInput();
        this.director.stage.getRoot().setTouchable(Touchable.disabled);
        Director_2_3.access$000(director);
    }
}

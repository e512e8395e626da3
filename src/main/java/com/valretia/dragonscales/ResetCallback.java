package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.callback.Callback;

final class ResetCallback implements Callback {
    final Director_4_1 director;

    ResetCallback(Director_4_1 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        this.director.popup.hide();
        Director_4_1.access$100(this.director);
        this.director.boardEnabled = true;
        Director_4_1.access$200(this.director);
        this.director.board.getActor().setTouchable(Touchable.enabled);
        this.director.inputLocked = false;
    }
}

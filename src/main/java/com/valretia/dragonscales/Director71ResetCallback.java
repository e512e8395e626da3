package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.callback.Callback;

final class Director71ResetCallback implements Callback {
    final Director_7_1 director;

    Director71ResetCallback(Director_7_1 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        this.director.popup.hide();
        this.director.boardEnabled = true;
        Director_7_1.access$200(this.director);
        this.director.board.getActor().setTouchable(Touchable.enabled);
        this.director.inputLocked = false;
    }
}

package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.callback.Callback;

final class Director23ResetCallback implements Callback {
    final Director_2_3 director;

    Director23ResetCallback(Director_2_3 director) {
        this.director = director;
    }

    @Override
    public final void call(Object data) {
        this.director.popup.hide();
        Director_2_3.access$100(this.director);
        this.director.boardEnabled = true;
        Director_2_3.access$200(this.director);
        this.director.inputLocked = false;
        this.director.board.getActor().setTouchable(Touchable.enabled);
    }
}

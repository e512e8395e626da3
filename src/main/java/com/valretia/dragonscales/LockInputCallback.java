package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.common.callback.Callback;

final class LockInputCallback implements Callback {
    final Director_7_1 director;

    LockInputCallback(Director_7_1 director) {
        this.director = director;
    }

    @Override
    public void call(Object obj) {
        this.director.dialog.close();
        this.director.stage.getRoot().setTouchable(Touchable.disabled);
        this.director.resetControls();
        this.director.stage.getRoot().setTouchable(Touchable.disabled);
        Director_7_1.access$000(this.director);
    }
}

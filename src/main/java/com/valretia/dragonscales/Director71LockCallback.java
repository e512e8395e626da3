package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.common.Callback;

final class Director71LockCallback implements Callback {
    final Director_7_1 owner;

    Director71LockCallback(Director_7_1 director_7_1) {
        this.owner = director_7_1;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.stack.pop();
        this.owner.stage.getRoot().setTouchable(Touchable.disabled);
        Director_7_1.access$100(this.owner);
    }
}

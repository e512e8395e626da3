package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.common.Callback;

final class Director41StartCallback implements Callback {
    final Director_4_1 owner;

    Director41StartCallback(Director_4_1 director_4_1) {
        this.owner = director_4_1;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.stack.pop();
        this.owner.introPanel.setVisible(false);
        this.owner.introPanel.remove();
        this.owner.stage.getRoot().setTouchable(Touchable.disabled);
        this.owner.nextStep();
        this.owner.stage.getRoot().setTouchable(Touchable.disabled);
        Director_4_1.access$000(this.owner);
    }
}

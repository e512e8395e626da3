package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.osiki.common.Callback;

final class FadeInCallback implements Callback {
    final Director_1_5 owner;

    FadeInCallback(Director_1_5 director_1_5) {
        this.owner = director_1_5;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.stack.pop();
        this.owner.nextStep();
        Director_1_5.access$000(this.owner);
        this.owner.arrow.toFront();
        this.owner.arrow.addAction(Actions.sequence(Actions.hide(), Actions.delay(2.0f), Actions.alpha(1.0f), Actions.show(), Actions.fadeIn(0.2f)));
    }
}

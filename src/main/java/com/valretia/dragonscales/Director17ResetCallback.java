package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class Director17ResetCallback implements Callback {
    final Director_1_7 owner;

    Director17ResetCallback(Director_1_7 director_1_7) {
        this.owner = director_1_7;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.stack.pop();
        this.owner.nextStep();
        Director_1_7.access$000(this.owner);
    }
}

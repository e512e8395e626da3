package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class Director81StepCallback implements Callback {
    final Director_8_1 owner;

    Director81StepCallback(Director_8_1 director_8_1) {
        this.owner = director_8_1;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.stack.pop();
        this.owner.nextStep();
        Director_8_1.access$000(this.owner);
    }
}

package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class ResetStackCallback implements Callback {
    final Director_1_1 owner;

    ResetStackCallback(Director_1_1 director_1_1) {
        this.owner = director_1_1;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.stack.pop();
        Director_1_1.access$200(this.owner);
    }
}

package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class Director12CloseCallback implements Callback {
    final Director_1_2 owner;

    Director12CloseCallback(Director_1_2 director_1_2) {
        this.owner = director_1_2;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.messageBox.close();
        Director_1_2.access$600(this.owner);
        this.owner.guide.nextStep();
    }
}

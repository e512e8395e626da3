package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class Director13TeardownCallback implements Callback {
    final Director_1_3 owner;

    Director13TeardownCallback(Director_1_3 director_1_3) {
        this.owner = director_1_3;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.stack.pop();
        this.owner.firstHint.setVisible(false);
        this.owner.firstHint.remove();
        this.owner.secondHint.setVisible(false);
        this.owner.secondHint.remove();
        this.owner.thirdHint.setVisible(false);
        this.owner.thirdHint.remove();
        this.owner.resetHighlights();
        Director_1_3.access$000(this.owner);
        Director_1_3.access$100(this.owner, Director_1_3$State._7);
    }
}

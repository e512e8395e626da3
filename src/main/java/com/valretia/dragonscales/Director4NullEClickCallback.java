package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class Director4NullEClickCallback implements Callback {
    final Director_4_1 owner;

    Director4NullEClickCallback(Director_4_1 director_4_1) {
        this.owner = director_4_1;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.messageBox.close();
        if (null != this.owner.board) {
            this.owner.applyBoard(this.owner.board);
        }
    }
}

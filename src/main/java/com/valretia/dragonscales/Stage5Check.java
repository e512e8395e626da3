package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.common.Callback;

final class Stage5Check implements Callback {
    final Director_1_1 owner;

    Stage5Check(Director_1_1 director_1_1) {
        this.owner = director_1_1;
    }

    @Override
    public final void invoke(Object obj) {
        BoardCell boardCell = (BoardCell) obj;
        if (boardCell.isReacting()) {
            this.owner.showMessage(Director_1_1$Message.W5);
        } else if (boardCell.column == 1 && boardCell.row == 5) {
            this.owner.selectCell(boardCell);
            Director_1_1.access$300(this.owner, this.owner.hintActor);
            this.owner.disableBoardTouch();
            Director_1_1.access$100(this.owner, Director_1_1$State._5);
        } else {
            this.owner.showMessage(Director_1_1$Message.W4);
        }
    }
}

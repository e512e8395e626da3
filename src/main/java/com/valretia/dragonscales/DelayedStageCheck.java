package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.osiki.common.Callback;

final class DelayedStageCheck implements Callback {
    final Director_1_1 owner;

    DelayedStageCheck(Director_1_1 director_1_1) {
        this.owner = director_1_1;
    }

    @Override
    public final void invoke(Object obj) {
        BoardCell boardCell = (BoardCell) obj;
        if (boardCell.isReacting()) {
            this.owner.showMessage(Director_1_1$Message.W5);
        } else if (boardCell.column == 0 && boardCell.row == 4) {
            this.owner.selectCell(boardCell);
            Director_1_1.access$300(this.owner, this.owner.hintActor);
            this.owner.disableBoardTouch();
            // the next step runs after a short delay
            this.owner.sequenceActor.clearActions();
            this.owner.sequenceActor.addAction(Actions.sequence(Actions.delay(1.1f), Actions.run(new DelayedStageRunnable(this))));
        } else {
            this.owner.showMessage(Director_1_1$Message.W4);
        }
    }
}

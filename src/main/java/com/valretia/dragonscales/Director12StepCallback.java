package com.valretia.dragonscales;

import com.valretia.osiki.common.Callback;

final class Director12StepCallback implements Callback {
    final Director_1_2 owner;

    Director12StepCallback(Director_1_2 director_1_2) {
        this.owner = director_1_2;
    }

    @Override
    public final void invoke(Object obj) {
        this.owner.stack.pop();
        this.owner.resetHighlights();
        this.owner.tutorialPanel.setVisible(false);
        this.owner.tutorialPanel.remove();
        Director_1_2.access$000(this.owner);
        Director_1_2.access$100(this.owner);
        this.owner.nextStep();
        Director_1_2.access$200(this.owner, Director_1_2$State._2);
    }
}

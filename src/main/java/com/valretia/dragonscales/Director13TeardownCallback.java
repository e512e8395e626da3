package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.State;
import com.valretia.osiki.events.EventListener;

final class Director13TeardownCallback implements EventListener {
    final Director_1_3 owner;

    Director13TeardownCallback(Director_1_3 director_1_3) {
        this.owner = director_1_3;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        this.owner.demoScale.setVisible(false);
        this.owner.demoScale.remove();
        this.owner.selectedHexagon.setVisible(false);
        this.owner.selectedHexagon.remove();
        this.owner.hexUnderEffect.setVisible(false);
        this.owner.hexUnderEffect.remove();
        this.owner.resetSelection();
        Director_1_3.access$000(this.owner);
        Director_1_3.access$100(this.owner, State._7);
    }
}

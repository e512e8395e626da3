/*
 * Event listener that closes the Director_4_1 message box, removes the tutorial cell, re-enables
 * the menu and starts the demo with stage input off.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.events.EventListener;

final class StartDemoCallback4_1 implements EventListener {
    final Director_4_1 owner;

    StartDemoCallback4_1(Director_4_1 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        this.owner.tutorialCell.setVisible(false);
        this.owner.tutorialCell.remove();
        // Disabling touch on the stage root blocks input to every actor below it while the demo
        // plays.
        this.owner.stage.getRoot().setTouchable(Touchable.disabled);
        this.owner.enableMenuButtons();
        this.owner.stage.getRoot().setTouchable(Touchable.disabled);
        Director_4_1.playDemo(this.owner);
    }
}

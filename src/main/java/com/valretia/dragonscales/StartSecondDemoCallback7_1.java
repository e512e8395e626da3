/*
 * Event listener that hides the Director_7_1 message box, disables input on the whole stage and
 * plays the second demo.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.events.EventListener;

final class StartSecondDemoCallback7_1 implements EventListener {
    final Director_7_1 owner;

    StartSecondDemoCallback7_1(Director_7_1 director) {
        this.owner = director;
    }

    @Override
    public final void onEvent(Object obj) {
        this.owner.messageBox.hide();
        // Touch is turned off on the root before playSecondDemo, so the whole stage ignores taps
        // from the moment the demo starts.
        this.owner.stage.getRoot().setTouchable(Touchable.disabled);
        Director_7_1.playSecondDemo(this.owner);
    }
}

/*
 * On any event, hides the message box, enables the menu buttons with stage touch disabled, and
 * starts the first demo.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.events.EventListener;

final class StartFirstDemoCallback7_1 implements EventListener {
    final Director_7_1 director;

    StartFirstDemoCallback7_1(Director_7_1 director) {
        this.director = director;
    }

    @Override
    public void onEvent(Object obj) {
        this.director.messageBox.hide();
        this.director.stage.getRoot().setTouchable(Touchable.disabled);
        this.director.enableMenuButtons();
        // Disabled again after enableMenuButtons, so the root stays untouchable even if that call
        // changed it.
        this.director.stage.getRoot().setTouchable(Touchable.disabled);
        Director_7_1.playFirstDemo(this.director);
    }
}

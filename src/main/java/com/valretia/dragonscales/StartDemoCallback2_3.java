/*
 * Ends the Director_2_3 intro message and starts its example: it hides the box, removes the cross
 * scale actor, disables input on the stage root, re-enables the menu buttons and then plays the
 * example.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.osiki.events.EventListener;

final class StartDemoCallback2_3 implements EventListener
{
    final Director_2_3 director;
    
    StartDemoCallback2_3(final Director_2_3 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.messageBox.hide();
        this.director.crossScale.setVisible(false);
        this.director.crossScale.remove();
        // With the root set to Touchable.disabled, no actor on the stage receives touch input
        // while the example plays.
        this.director.stage.getRoot().setTouchable(Touchable.disabled);
        this.director.enableMenuButtons();
        this.director.stage.getRoot().setTouchable(Touchable.disabled);
        Director_2_3.playExample(director);
    }
}

/*
 * Closes the Director_1_3 demo: it hides the message box, hides and detaches the demo scale and
 * both hexagon overlays, clears the selection, shows the tray, re-enables the menu buttons and
 * enters State._3.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.State;
import com.valretia.osiki.events.EventListener;

final class StartPlacingDemoCallback implements EventListener
{
    final Director_1_3 director;
    
    StartPlacingDemoCallback(final Director_1_3 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.messageBox.hide();
        // Each actor is both hidden and removed from its parent, so none of them stays drawn or
        // takes input.
        this.director.demoScale.setVisible(false);
        this.director.demoScale.remove();
        this.director.selectedHexagon.setVisible(false);
        this.director.selectedHexagon.remove();
        this.director.hexUnderEffect.setVisible(false);
        this.director.hexUnderEffect.remove();
        this.director.resetSelection();
        Director_1_3.showTray(director);
        this.director.enableMenuButtons();
        Director_1_3.changeState(director, State._3);
    }
}

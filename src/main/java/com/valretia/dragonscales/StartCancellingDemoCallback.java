/*
 * On any event, hides the director's message box and all hex highlights, lowers the board, shows
 * the tray, and then changes the director to State._5.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_3.State;
import com.valretia.osiki.events.EventListener;

final class StartCancellingDemoCallback implements EventListener {
    final Director_1_3 director;

    StartCancellingDemoCallback(Director_1_3 director) {
        this.director = director;
    }

    @Override
    public void onEvent(Object obj) {
        this.director.messageBox.hide();
        this.director.hexHighlightSet.hideAll();
        Director_1_3.lowerBoardOf(this.director);
        Director_1_3.showTray(this.director);
        Director_1_3.changeState(this.director, State._5);
    }
}

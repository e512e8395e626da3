package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class ResetConfirmedListener implements EventListener
{
    final BoardDirector outer;
    
    ResetConfirmedListener(final BoardDirector outer) {
        this.outer = outer;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.outer.messageBox.hide();
        this.outer.sceneBoard.refresh();
    }
}

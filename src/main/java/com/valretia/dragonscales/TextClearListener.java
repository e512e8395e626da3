package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class TextClearListener implements EventListener
{
    final Director_1_1 director;
    
    TextClearListener(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.messageBox.hide();
    }
}

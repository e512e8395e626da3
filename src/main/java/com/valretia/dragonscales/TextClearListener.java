package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class TextClearListener implements Callback
{
    final Director_1_1 director;
    
    TextClearListener(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.clearText();
        this.director.messageBox.reset();
    }
}

package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class MessageTwoDirectorListener implements Callback
{
    final Director_1_1 director;
    
    MessageTwoDirectorListener(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.showMessage(Director_1_1.Message.W2);
    }
}

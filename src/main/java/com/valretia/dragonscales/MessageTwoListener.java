package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class MessageTwoListener implements Callback
{
    final Director_1_3 director;
    
    MessageTwoListener(final Director_1_3 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.showMessage(Director_1_3.Message.W2);
    }
}

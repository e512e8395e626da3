package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class StepListenerFiveOne implements Callback
{
    final Director_5_1 director;
    
    StepListenerFiveOne(final Director_5_1 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.messageBox.reset();
        this.director.enableInput();
        Director_5_1.access$000(director);
    }
}

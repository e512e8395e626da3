package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class StepListenerOneOne implements Callback
{
    final Director_1_1 director;
    
    StepListenerOneOne(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.messageBox.reset();
        Director_1_1.access$100(director, Director_1_1.State._7);
    }
}

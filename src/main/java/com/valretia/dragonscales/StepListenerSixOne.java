package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class StepListenerSixOne implements Callback
{
    final Director_6_1 director;
    
    StepListenerSixOne(final Director_6_1 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.messageBox.reset();
        this.director.marker.hide();
        this.director.enableInput();
        Director_6_1.access$000(director);
    }
}

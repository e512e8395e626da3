package com.valretia.dragonscales;

import com.valretia.osiki.events.EventListener;

final class PoolReleaseListener implements EventListener
{
    final Director_1_1 director;
    
    PoolReleaseListener(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final void onEvent(final Object data) {
        this.director.messageBox.hide();
        if (null != this.director.pointedCell) {
            this.director.pointHandAt(this.director.pointedCell);
        }
    }
}

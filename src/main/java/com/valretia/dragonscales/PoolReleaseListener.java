package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class PoolReleaseListener implements Callback
{
    final Director_1_1 director;
    
    PoolReleaseListener(final Director_1_1 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.infoBox.refresh();
        if (null != this.director.pendingTile) {
            this.director.applyPool(this.director.pendingTile);
        }
    }
}

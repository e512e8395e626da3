package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class PoolReleaseListenerTwo implements Callback
{
    final Director_2_3 director;
    
    PoolReleaseListenerTwo(final Director_2_3 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.infoBox.refresh();
        if (null != this.director.currentHex) {
            this.director.applyPool(this.director.currentHex);
        }
    }
}

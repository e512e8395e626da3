package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class ResetConfirmedListener implements Callback
{
    final BoardScreen outer;
    
    ResetConfirmedListener(final BoardScreen outer) {
        this.outer = outer;
    }
    
    @Override
	public final void call(final Object data) {
        this.outer.infoBox.refresh();
        this.outer.restart();
    }
}

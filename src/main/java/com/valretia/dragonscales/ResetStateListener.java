package com.valretia.dragonscales;

import com.valretia.osiki.callback.Callback;

final class ResetStateListener implements Callback
{
    final Director_1_3 director;
    
    ResetStateListener(final Director_1_3 director) {
        this.director = director;
    }
    
    @Override
	public final void call(final Object data) {
        this.director.messageBox.reset();
        this.director.firstHint.setVisible(false);
        this.director.firstHint.remove();
        this.director.secondHint.setVisible(false);
        this.director.secondHint.remove();
        this.director.thirdHint.setVisible(false);
        this.director.thirdHint.remove();
        this.director.clearHints();
        Director_1_3.access$000(director);
        this.director.enableInput();
        Director_1_3.access$100(director, Director_1_3.State._3);
    }
}

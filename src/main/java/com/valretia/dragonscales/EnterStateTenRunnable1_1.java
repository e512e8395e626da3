/*
 * When run, puts the Director_1_1 reached through the captured SixthGuidedTapCallback1_1 into
 * state _10; that callback's director must be set by then.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;

final class EnterStateTenRunnable1_1 implements Runnable
{
    final SixthGuidedTapCallback1_1 callback;
    
    EnterStateTenRunnable1_1(final SixthGuidedTapCallback1_1 callback) {
        this.callback = callback;
    }
    
    @Override
	public final void run() {
        callback.director.setState(State._10);
    }
}

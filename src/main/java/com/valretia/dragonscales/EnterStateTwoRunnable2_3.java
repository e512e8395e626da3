/*
 * Runnable that moves a Director_2_3 into State._2 through its static enterState helper, so the
 * transition can be deferred or queued.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_2_3.State;

final class EnterStateTwoRunnable2_3 implements Runnable
{
    final Director_2_3 director;
    
    EnterStateTwoRunnable2_3(final Director_2_3 director) {
        this.director = director;
    }
    
    @Override
	public final void run() {
        Director_2_3.enterState(director, State._2);
    }
}

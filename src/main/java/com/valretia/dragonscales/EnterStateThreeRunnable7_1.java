/*
 * Runnable that moves a Director_7_1 into State._3 through its static changeState helper, so the
 * transition can be deferred or queued.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_7_1.State;

final class EnterStateThreeRunnable7_1 implements Runnable
{
    final Director_7_1 director;
    
    EnterStateThreeRunnable7_1(final Director_7_1 director) {
        this.director = director;
    }
    
    @Override
	public final void run() {
        Director_7_1.changeState(director, State._3);
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_2_3.State;

final class StateTwoTask implements Runnable
{
    final Director_2_3 director;
    
    StateTwoTask(final Director_2_3 director) {
        this.director = director;
    }
    
    @Override
	public final void run() {
        Director_2_3.enterState(director, State._2);
    }
}

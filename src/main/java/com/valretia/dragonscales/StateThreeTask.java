package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_7_1.State;

final class StateThreeTask implements Runnable
{
    final Director_7_1 director;
    
    StateThreeTask(final Director_7_1 director) {
        this.director = director;
    }
    
    @Override
	public final void run() {
        Director_7_1.changeState(director, State._3);
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;

final class StateTenTask implements Runnable
{
    final GoalScaleTapCallback director;
    
    StateTenTask(final GoalScaleTapCallback director) {
        this.director = director;
    }
    
    @Override
	public final void run() {
        director.director.setState(State._10);
    }
}

package com.valretia.dragonscales;

final class StateTenTask implements Runnable
{
    final GoalScaleTapCallback director;
    
    StateTenTask(final GoalScaleTapCallback director) {
        this.director = director;
    }
    
    @Override
	public final void run() {
        director.director.setState(Director_1_1$State._10);
    }
}

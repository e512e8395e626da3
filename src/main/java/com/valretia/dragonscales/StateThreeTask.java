package com.valretia.dragonscales;

final class StateThreeTask implements Runnable
{
    final Director_7_1 director;
    
    StateThreeTask(final Director_7_1 director) {
        this.director = director;
    }
    
    @Override
	public final void run() {
        Director_7_1.changeState(director, Director_7_1$State._3);
    }
}

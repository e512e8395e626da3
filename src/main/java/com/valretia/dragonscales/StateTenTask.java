package com.valretia.dragonscales;

final class StateTenTask implements Runnable
{
    final StepTrigger director;
    
    StateTenTask(final StepTrigger director) {
        this.director = director;
    }
    
    @Override
	public final void run() {
        Director_1_1.access$100(director.director, Director_1_1.State._10);
    }
}

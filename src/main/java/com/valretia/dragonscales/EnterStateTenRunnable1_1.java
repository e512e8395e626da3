package com.valretia.dragonscales;

import com.valretia.dragonscales.Director_1_1.State;

final class EnterStateTenRunnable1_1 implements Runnable
{
    final GoalScaleTapCallback callback;
    
    EnterStateTenRunnable1_1(final GoalScaleTapCallback callback) {
        this.callback = callback;
    }
    
    @Override
	public final void run() {
        callback.director.setState(State._10);
    }
}

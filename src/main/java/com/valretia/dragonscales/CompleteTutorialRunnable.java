/*
 * Runnable that calls completeTutorial on the Director_1_1 it was built with; the LevelInfo passed
 * in is stored alongside the director.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.LevelInfo;

final class CompleteTutorialRunnable implements Runnable
{
    final LevelInfo result;
    final Director_1_1 director;
    
    CompleteTutorialRunnable(final Director_1_1 director, final LevelInfo result) {
        this.director = director;
        this.result = result;
    }
    
    @Override
	public final void run() {
        this.director.completeTutorial();
    }
}

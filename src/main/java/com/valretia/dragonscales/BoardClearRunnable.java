package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.LevelInfo;

final class BoardClearRunnable implements Runnable
{
    final LevelInfo position;
    final Director_1_1 director;
    
    BoardClearRunnable(final Director_1_1 director, final LevelInfo position) {
        this.director = director;
        this.position = position;
    }
    
    @Override
	public final void run() {
        this.director.completeTutorial();
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Position;

final class BoardClearRunnable implements Runnable
{
    final Position position;
    final Director_1_1 director;
    
    BoardClearRunnable(final Director_1_1 director, final Position position) {
        this.director = director;
        this.position = position;
    }
    
    @Override
	public final void run() {
        Director_1_1.access$1500(this.director);
    }
}

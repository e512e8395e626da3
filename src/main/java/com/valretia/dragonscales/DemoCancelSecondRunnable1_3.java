/*
 * Holds a director and a cell until run, then calls Director_1_3.onScaleTapped with that cell, so
 * the tap happens wherever the runnable is posted.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class DemoCancelSecondRunnable1_3 implements Runnable
{
    final BoardCell cell;
    final Director_1_3 director;
    
    DemoCancelSecondRunnable1_3(final Director_1_3 director, final BoardCell cell) {
        this.director = director;
        this.cell = cell;
    }
    
    @Override
	public final void run() {
        this.director.onScaleTapped(this.cell);
    }
}

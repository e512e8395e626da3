/*
 * Captures a Director_4_1 and a BoardCell, and on run calls the director's onScaleTapped with that
 * cell, turning one tap into a postable Runnable.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class DemoTapThirdRunnable4_1 implements Runnable
{
    final BoardCell cell;
    final Director_4_1 director;
    
    DemoTapThirdRunnable4_1(final Director_4_1 director, final BoardCell cell) {
        this.director = director;
        this.cell = cell;
    }
    
    @Override
	public final void run() {
        this.director.onScaleTapped(this.cell);
    }
}

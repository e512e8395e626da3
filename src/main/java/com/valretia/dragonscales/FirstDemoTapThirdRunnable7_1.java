/*
 * Deferred scale tap: running it hands the stored BoardCell to the stored Director_7_1 through
 * onScaleTapped, with both fixed when the object is built.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class FirstDemoTapThirdRunnable7_1 implements Runnable
{
    final BoardCell cell;
    final Director_7_1 director;
    
    FirstDemoTapThirdRunnable7_1(final Director_7_1 director, final BoardCell cell) {
        this.director = director;
        this.cell = cell;
    }
    
    @Override
	public final void run() {
        this.director.onScaleTapped(this.cell);
    }
}

/*
 * Wraps one cell and its Director_4_1 so the director's scale-tap handler can be run later for
 * that cell as a Runnable.
 */
package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class DemoTapFirstRunnable4_1 implements Runnable {
   final BoardCell cell;
   final Director_4_1 director;

   DemoTapFirstRunnable4_1(Director_4_1 director, BoardCell cell) {
      this.director = director;
      this.cell = cell;
   }

   @Override
   public final void run() {
      this.director.onScaleTapped(this.cell);
   }
}

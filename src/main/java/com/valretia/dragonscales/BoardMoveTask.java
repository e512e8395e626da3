package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.BoardCell;

final class BoardMoveTask implements Runnable {
   final BoardCell cell;
   final Director_7_1 director;

   BoardMoveTask(Director_7_1 director, BoardCell cell) {
      this.director = director;
      this.cell = cell;
   }

   @Override
   public final void run() {
      this.director.onScaleTapped(this.cell);
   }
}

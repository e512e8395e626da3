package com.valretia.dragonscales;

final class StateSixTask implements Runnable {
   final Director_1_3 director;

   StateSixTask(Director_1_3 director) {
      this.director = director;
   }

   @Override
   public final void run() {
      this.director.setState(Director_1_3.State._6);
   }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_5_1$Message implements Describable {
	W1( 
             "All the chambers of this dragon require placing 4 DragonScales in each play. Place the scales wisely in order not to lock the board. You're already closer to release all the dragons."
             ),
     ;
     
     final public String text;
     final public String title;
     final public String caption;
     @Override public final String getLabel() { return text; }
     private Director_5_1$Message( String text ) {
         this.text = text;
         this.title = "";
         this.caption = "";
     }
 }

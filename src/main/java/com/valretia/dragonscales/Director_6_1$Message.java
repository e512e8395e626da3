package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_6_1$Message implements Describable {
	W1( 
             "Admittedly, you're already an expert of DragonScales. And now you'll have to show your skills completing these chambers as soon as possible! If the moon bar depletes completely you'll have to restart the chamber!"
             ),
     ;
     
     final public String text;
     final public String title;
     final public String caption;
     @Override public final String getLabel() { return text; }
     private Director_6_1$Message( String text ) {
         this.text = text;
         this.title = "";
         this.caption = "";
     }
 }

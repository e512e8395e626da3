package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_8_1$Message implements Describable {
    	W1(
    	        "The last dragon! Now you'll have to place 5 DragonScales in each play! To help, I'll accept combinations having 3 or more scales. You are just a few steps away from absolute victory!"
    	        ),
    	;
    	
    	final public String text;
        final public String title;
        final public String caption;
        @Override public final String getLabel() { return text; }
        private Director_8_1$Message( String text ) {
            this.text = text;
            this.title = "";
            this.caption = "";
        }
    }

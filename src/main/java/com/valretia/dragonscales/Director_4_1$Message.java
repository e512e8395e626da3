package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_4_1$Message implements Describable {
        W1( 
                "Here comes a new challenge. Several cells are tinted with a magic symbol:\n\n\n"+ 
                        "You have to remove such symbols by forming combinations on their cells. I'll show you an example."
                ),
        W2(
                "Now you have to remove the other 3 symbols that remain on the board. Good luck!"
                ),
        ;
        
        final public String label;
        final public String title;
        final public String caption;
        @Override public final String getLabel() { return label; }
        private Director_4_1$Message( String label ) {
            this.label = label;
            this.title = "";
            this.caption = "";
        }
    }

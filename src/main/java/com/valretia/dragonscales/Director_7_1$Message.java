package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_7_1$Message implements Describable {
        W1( 
                "This dragon's chambers require you to form combinations having 4 or more scales with the same color. I'll show you an example."
                ),
        W2(
                "Yes, there are 3 green DragonScales on contiguous cells. However, this dragon's boards require 4 or more scales with the same color. 3 are not enough. Let's continue..."
                ),
        W3(
                "Good, I've just formed a combination with 4 green DragonScales. Now it's your turn. Remember, combinations having 4 or more scales with the same color. Good luck!"
                ),
        ;
        
        final public String text;
        final public String title;
        final public String caption;
        @Override public final String getLabel() { return text; }
        private Director_7_1$Message( String text ) {
            this.text = text;
            this.title = "";
            this.caption = "";
        }
    }

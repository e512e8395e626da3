package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;
import com.valretia.osiki.data.IkiGame;

// Tutorial messages for chamber 1-3
enum Director_1_3$Message implements Describable {
    W1(
            IkiGame.clickLabel + " a DragonScale if you want to cancel it. It only works for the scales you're placing on the board, highlighted as follows: \n\n\n\n\n"
                    +
                    " Close this window to watch a demonstration."
    ),
    W2("You don't have to " + IkiGame.clickName + " the DragonScales, place them by simply " + IkiGame.clickName + "ing the board.")
    ,
    W3("This DragonScale can only be placed on a cell adjacent to the last scale you placed. Notice that cells available to play are highlighted as such:")
    ,
    W4("If you made a mistake and wish to cancel the DragonScale you've just placed, simply " + IkiGame.clickName + " it. Beware: you can only cancel scales having the highlighted yellow border.")
    ,
    W5("This cell is already occupied by a DragonScale. You can't play on an occupied cell.")
    ,
    W6("Now we can " + IkiGame.clickName + " the scales to cancel them... Close this window to continue the demonstration.")
    ,
    W7("That's all. Close this window to play. And remember you'll be able to cancel DragonScales only if they're highlighted as follows:")
    ;

    public final String text;
    public final String secondaryText;
    public final String tertiaryText;

    private Director_1_3$Message(String text) {
        this.text = text;
        secondaryText = "";
        tertiaryText = "";
    }

    @Override
    public final String getLabel() {
        return text;
    }
}

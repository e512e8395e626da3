package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;
import com.valretia.osiki.data.IkiGame;

// Tutorial messages for chamber 1-2
enum Director_1_2$Message implements Describable {
    W1(
            "Remember: these are the DragonScales. You'll have to " + IkiGame.clickName
                    +
                    " the board to place them and form combinations of 3 scales having the same color. Close this message and try it!"
    ),
    W2("You don't have to " + IkiGame.clickName + " the DragonScales, place them by simply " + IkiGame.clickName + "ing the board.")
    ,
    W3("This DragonScale can only be placed on a cell adjacent to the last scale you played. Notice that cells available to play are highlighted as such:")
    ,
    W4("That's not a wise play. I recommend to place a scale on the cell I'm pointing to.")
    ,
    W5("This cell is already occupied by a DragonScale. You can't play on an occupied cell.")
    ,
    W6("Good, now you only have to collect 3 more DragonScales to complete this chamber. Keep placing DragonScales on the board to form a combination with the 2 blue scales currently on the board.")
    ,
    W7("Place the new DragonScales on the empty cells.")
    ,
    W8("That's not a wise play... Place the DragonScales in order to form combinations of 3 scales having the same color.")
    ,
    W9("Although that's a valid play, you're not forming a combination with the 2 blue scales on the board. For this chamber I want you to form a combination with those 2 blue scales. Try it.")
    ;

    public final String text;
    public final String secondaryText;
    public final String tertiaryText;

    private Director_1_2$Message(String text) {
        this.text = text;
        secondaryText = "";
        tertiaryText = "";
    }

    @Override
    public final String getLabel() {
        return text;
    }
}

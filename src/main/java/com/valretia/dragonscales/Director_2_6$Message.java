package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_2_6$Message
    implements Describable
{

    BLUE_ONLY_CELLS("Beware! This board has cells accepting only blue DragonScales on them:\n\n\nYou can play only blue DragonScales on these special cells. Play wisely.");

    @Override
    public final String getLabel()
    {
        return text;
    }

    public final String text;
    public final String header;
    public final String footer;

    Director_2_6$Message(String message)
    {
        text = message;
        header = "";
        footer = "";
    }
}

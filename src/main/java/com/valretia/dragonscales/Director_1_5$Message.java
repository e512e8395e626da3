package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_1_5$Message
    implements Describable
{

    DRAGON_SLASH_REWARD("Congratulations on the Dragon Slash item you've just got. From now on you'll be able to equip, buy and use items on the board.");

    @Override
    public final String getLabel()
    {
        return text;
    }

    public final String text;
    public final String header;
    public final String footer;

    Director_1_5$Message(String message)
    {
        text = message;
        header = "";
        footer = "";
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_1_7$Message
    implements Describable
{

    LAST_LEVEL("This is the last level of Dragon ISHMMADÜR. Finish it and you'll receive a special prize. Then you'll be ready to release the next dragon.");

    @Override
    public final String getLabel()
    {
        return text;
    }

    public final String text;
    public final String header;
    public final String footer;

    Director_1_7$Message(String message)
    {
        text = message;
        header = "";
        footer = "";
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_2_3$Message
    implements Describable
{

    CROSS_SCALES_INTRO("This chamber contains a new kind of scales, the Cross DragonScales: \n\n\nUse your regular red DragonScales to combine and remove from the board these Cross DragonScales. I'll show you an example."),
    CROSS_SCALES_EXAMPLE("By using regular DragonScales I've removed from the board one Cross DragonScales. To win just remove the other 3 DragonScales that remain on the board. Good luck!");

    @Override
    public final String getLabel()
    {
        return text;
    }

    public final String text;
    public final String header;
    public final String footer;

    Director_2_3$Message(String message)
    {
        text = message;
        header = "";
        footer = "";
    }
}

package com.valretia.dragonscales;

import com.valretia.dragonscales.boards.Describable;

enum Director_1_4$Message
    implements Describable
{

    FAST_LEARNER_PRIZE("Good, you learn fast. However, do you have the skill to collect 18 DragonScales before the moon bar depletes completely? You'll receive a special prize if you're able to complete this chamber.");

    @Override
    public final String getLabel()
    {
        return text;
    }

    public final String text;
    public final String header;
    public final String footer;

    Director_1_4$Message(String message)
    {
        text = message;
        header = "";
        footer = "";
    }
}

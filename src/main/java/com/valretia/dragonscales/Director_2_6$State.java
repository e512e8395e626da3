package com.valretia.dragonscales;

enum Director_2_6$State {
    START {
        @Override
        void enter(Director_2_6 director) {
            director.messageBox.content.addActor(director.hexScale);
            director.showMessageWithListener(Director_2_6$Message.BLUE_ONLY_CELLS, director.handler);
        }
    };

    abstract void enter(Director_2_6 director);
}

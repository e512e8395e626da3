package com.valretia.dragonscales;

enum Director_1_5$State {
    START {
        @Override
        void enter(Director_1_5 director) {
            if (Director_1_5.isChamberCompleted(director)) {
                Director_1_5.finishTutorial(director);
            } else {
                director.showMessageWithListener(Director_1_5$Message.DRAGON_SLASH_REWARD, director.handler);
            }
        }
    };

    abstract void enter(Director_1_5 director);
}

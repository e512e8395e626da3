package com.valretia.dragonscales;

enum Director_1_7$State {
    START {
        @Override
        void enter(Director_1_7 director) {
            if (Director_1_7.isChamberCompleted(director)) {
                Director_1_7.finishTutorial(director);
            } else {
                director.showMessageWithListener(Director_1_7$Message.LAST_LEVEL, director.handler);
            }
        }
    };

    abstract void enter(Director_1_7 director);
}

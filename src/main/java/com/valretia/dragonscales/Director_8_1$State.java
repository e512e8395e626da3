package com.valretia.dragonscales;

enum Director_8_1$State {
    _1 {
        @Override
        void enter(Director_8_1 director) {
            if (Director_8_1.isIntroSkipped()) {
                Director_8_1.finishTutorial(director);
            } else {
                director.showMessageWithListener(Director_8_1$Message.W1, director.stateListener);
            }
        }
    };

    abstract void enter(Director_8_1 director);
}

package com.valretia.dragonscales;

enum Director_1_4$State {
    START {
        @Override
        void enter(Director_1_4 director) {
            director.startPlay();
            if (!Director_1_4.isChamberCompleted(director)) {
                director.showMessageWithListener(Director_1_4$Message.FAST_LEARNER_PRIZE, director.handler);
                Director_1_4.showHandAtMoonBar(director);
            }
        }
    };

    abstract void enter(Director_1_4 director);
}

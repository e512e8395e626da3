package com.valretia.dragonscales;

enum Director_7_1$State {
    _1 {
        @Override
        void enter(Director_7_1 director) {
            Director_7_1.useTintKinds(director);
            director.fadeInGoalBars();
            director.showMessageWithListener(Director_7_1$Message.W1, director.stateListener);
        }
    },
    _2 {
        @Override
        void enter(Director_7_1 director) {
            Director_7_1.useOtherKinds(director);
            director.enableMenuButtons();
            director.showMessageWithListener(Director_7_1$Message.W2, director.actorListener);
        }
    },
    _3 {
        @Override
        void enter(Director_7_1 director) {
            director.enableMenuButtons();
            director.showMessageWithListener(Director_7_1$Message.W3, director.tutorialListener);
        }
    };

    abstract void enter(Director_7_1 director);
}

package com.valretia.dragonscales;

enum Director_4_1$State {
    _1 {
        @Override
        void enter(Director_4_1 director) {
            Director_4_1.useTintKinds(director);
            director.fadeInGoalBars();
            director.messageBox.content.addActor(director.tutorialCell);
            director.showMessageWithListener(Director_4_1$Message.W1, director.stateListener);
        }
    },
    _2 {
        @Override
        void enter(Director_4_1 director) {
            director.enableMenuButtons();
            director.showMessageWithListener(Director_4_1$Message.W2, director.actorListener);
        }
    };

    abstract void enter(Director_4_1 director);
}

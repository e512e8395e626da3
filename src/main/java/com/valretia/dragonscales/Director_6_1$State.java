package com.valretia.dragonscales;

enum Director_6_1$State {
    _1 {
        @Override
        void enter(Director_6_1 director) {
            director.showMessageWithListener(Director_6_1$Message.W1, director.stateListener);
        }
    };

    abstract void enter(Director_6_1 director);
}

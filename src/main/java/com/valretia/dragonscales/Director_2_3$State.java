package com.valretia.dragonscales;

enum Director_2_3$State {
    START {
        @Override
        void enter(Director_2_3 director) {
            Director_2_3.applyScaleKinds(director);
            director.fadeInGoalBars();
            director.messageBox.content.addActor(director.crossScale);
            director.showMessageWithListener(Director_2_3$Message.CROSS_SCALES_INTRO, director.handler);
        }
    },
    _2 {
        @Override
        void enter(Director_2_3 director) {
            director.enableMenuButtons();
            director.showMessageWithListener(Director_2_3$Message.CROSS_SCALES_EXAMPLE, director.helper);
        }
    };

    abstract void enter(Director_2_3 director);
}

package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;

// The script of chamber 1-3
enum Director_1_3$State {
    _1 {
        @Override
        void enter(Director_1_3 director) {
            Director_1_3.access$300(director);
            Director_1_3.access$400(director, director.sixthStepCallback);
            Director_1_3.access$500(director, director.fourthStepCallback);
            Director_1_3.access$100(director, Director_1_3$State._2);
        }
    },
    _2 {
        @Override
        void enter(Director_1_3 director) {
            director.showMessageWithListener(Director_1_3$Message.W1, director.mentorHandler);
            director.messageBox.content.addActor(director.demoScale);
            director.messageBox.content.addActor(director.selectedHexagon);
            director.messageBox.content.addActor(director.hexUnderEffect);
            director.hexUnderEffect.restart();
        }
    },
    _3 {
        @Override
        void enter(Director_1_3 director) {
            Director_1_3.access$600(director);
        }
    },
    _4 {
        @Override
        void enter(Director_1_3 director) {
            Director_1_3.access$700(director);
            director.showMessageWithListener(Director_1_3$Message.W6, director.chainAnimator);
        }
    },
    _5 {
        @Override
        void enter(Director_1_3 director) {
            Director_1_3.access$800(director);
        }
    },
    _6 {
        @Override
        void enter(Director_1_3 director) {
            director.showMessageWithListener(Director_1_3$Message.W7, director.thirdStepCallback);
            director.messageBox.content.addActor(director.demoScale);
            director.messageBox.content.addActor(director.selectedHexagon);
            director.messageBox.content.addActor(director.hexUnderEffect);
            director.demoScale.setVisible(true);
            director.selectedHexagon.setVisible(true);
            director.hexUnderEffect.setVisible(true);
            director.hexUnderEffect.restart();
        }
    },
    _7 {
        @Override
        void enter(Director_1_3 director) {
            director.inBonusAttack = false;
            Director_1_3.access$400(director, director.sixthStepCallback);
            Director_1_3.access$500(director, director.fifthStepCallback);
            director.board.getGroup().setTouchable(Touchable.enabled);
        }
    };

    abstract void enter(Director_1_3 director);
}

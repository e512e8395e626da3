package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

// The script of chamber 1-2
enum Director_1_2$State {
    NONE {
        @Override
        void enter(Director_1_2 director) {
        }
    },
    _1 {
        @Override
        void enter(Director_1_2 director) {
            Director_1_2.access$700(director);
            director.showMessageWithListener(Director_1_2$Message.W1, director.chainAnimator);
            director.messageBox.content.addActor(director.playChainGroup);
            director.playChainGroup.setPosition(900, 120);
            director.playChainGroup.setVisible(true);
        }
    },
    _2 {
        @Override
        void enter(Director_1_2 director) {
            Director_1_2.access$800(director, director.ninthStepCallback);
            Director_1_2.access$300(director, director.thirdStepCallback);
            director.pointAt(director.board.cellAt(0, 2));
        }
    },
    _3 {
        @Override
        void enter(Director_1_2 director) {
            Director_1_2.access$300(director, director.fourthStepCallback);
            director.showMessageWithImage(Director_1_2$Message.W3, director.mentorHandler, director.highlightedHexagon);
        }
    },
    _4 {
        @Override
        void enter(Director_1_2 director) {
            Director_1_2.access$300(director, director.fifthStepCallback);
            director.pointAt(director.board.cellAt(4, 2));
        }
    },
    _5 {
        @Override
        void enter(Director_1_2 director) {
            // the cells where the blue scale joins the two blue scales of the board
            director.board.cellAt(0, 0).setSelected(true);
            director.board.cellAt(3, 1).setSelected(true);
            director.board.cellAt(4, 0).setSelected(true);
            director.highlightStep = 0;
            director.selectedScale = director.board.cellAt(3, 3);
            director.showMentorHandAt(director.selectedScale, 2.0f);
            director.boardGroup.addAction(Actions.sequence(
                    Actions.delay(1.5f),
                    Actions.run(new ShowGroupMessageRunnable(this, director)),
                    Actions.run(new FinalStepRunnable(this, director))));
        }
    };

    abstract void enter(Director_1_2 director);
}

/*
 * Runs a tutorial board whose single step is an announcement; it allows placing, uses the tall
 * layout and starts in emulating mode. Once the base layout exists, START finishes the tutorial at
 * once if progress on level 0 is above 7. Otherwise it shows the message with the finish callback
 * built in the constructor as its listener.
 */
package com.valretia.dragonscales;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.osiki.events.EventListener;

public class Director_1_7 extends BoardDirector {
    EventListener finishTutorialCallback;

    public Director_1_7(Stage stage) {
        super(stage);
        canPlace = true;
        tallLayout = true;
        emulating = true;
        this.finishTutorialCallback = new FinishTutorialCallback1_7(this);
    }

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        State.START.enter(this);
    }

    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        // A zero-based level 0 and sublevel 6 would read CHAMBER 1-7.
        chamberIdLabel.setText(String.format("CHAMBER %d-%d", user.getLevel() + 1, user.getSublevel() + 1));
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - (chamberIdLabel.getWidth() / 2.0f), 770);
        chamberIdLabel.setColor(Color.WHITE);
        // The label lifts 200 px at once, slides down 250 px over 0.5 s, holds 0.7 s and fades
        // over 0.4 s, so it settles 50 px below its starting y of 770.
        chamberIdLabel.addAction(sequence(moveBy(0, 200), show(),
                parallel(moveBy(0, -250, .5f)),
                delay(.7f),
                fadeOut(0.4f)
        ));
    }

    // Ends the tutorial, unlocks the board and shows the item slots if items are available.
    static void finishTutorial(Director_1_7 director) {
        // These flags are cleared before startPlay runs.
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        // The three item deck parts share one visibility flag taken from itemsAvailable.
        boolean itemsShown = director.itemsAvailable();
        director.itemDeckTopBar.setVisible(itemsShown);
        director.itemDeckBotBar.setVisible(itemsShown);
        director.itemDeckSelectMessage.setVisible(itemsShown);
    }

    static boolean isChamberCompleted(Director_1_7 director) {
        // Progress of 8 or more counts as completed; 7 does not.
        return director.user.getLevelProgress(0) > 7;
    }

    enum Message
        implements Describable
    {

        LAST_LEVEL("This is the last level of Dragon ISHMMADÜR. Finish it and you'll receive a special prize. Then you'll be ready to release the next dragon.");

        @Override
        public final String getLabel()
        {
            return text;
        }

        public final String text;
        public final String header;
        public final String footer;

        Message(String message)
        {
            text = message;
            header = "";
            footer = "";
        }
    }

    enum State {
        START {
            @Override
            void enter(Director_1_7 director) {
                if (Director_1_7.isChamberCompleted(director)) {
                    Director_1_7.finishTutorial(director);
                } else {
                    director.showMessageWithListener(Message.LAST_LEVEL, director.finishTutorialCallback);
                }
            }
        };

        abstract void enter(Director_1_7 director);
    }
}

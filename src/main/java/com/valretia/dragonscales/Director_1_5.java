/*
 * Runs a tutorial board that allows placing, uses the tall layout, starts in emulating mode and
 * hides a tutorial arrow found on the stage by name. Once the base layout is set up, the START
 * state either finishes the tutorial at once when progress on level 0 is above 5, or shows the
 * reward message with the finish callback built in the constructor as its listener. Both finishing
 * helpers turn off emulation, unlock the user and start play before they touch the item deck.
 */
package com.valretia.dragonscales;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.osiki.events.EventListener;

public class Director_1_5 extends BoardDirector {
    EventListener finishTutorialCallback;
    final Image arrow;

    public Director_1_5(Stage stage) {
        super(stage);
        canPlace = true;
        tallLayout = true;
        emulating = true;
        // The arrow must already be on the stage under this name, since it is dereferenced
        // immediately.
        arrow = stage.getRoot().findActor("imgArrowTutorialDoneItems");
        arrow.clearActions();
        arrow.setVisible(false);
        arrow.setTouchable(Touchable.disabled);
        this.finishTutorialCallback = new FinishTutorialCallback1_5(this);
    }

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        State.START.enter(this);
    }

    @Override
    protected final void cleanup() {
        // Besides the base cleanup, this stops and hides the arrow so it does not stay on screen
        // after the board ends.
        super.cleanup();
        arrow.clearActions();
        arrow.setVisible(false);
    }

    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        chamberIdLabel.setText(String.format("CHAMBER %d-%d", user.getLevel() + 1, user.getSublevel() + 1));
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - (chamberIdLabel.getWidth() / 2.0f), 770);
        chamberIdLabel.setColor(Color.WHITE);
        chamberIdLabel.addAction(sequence(moveBy(0, 200), show(),
                parallel(moveBy(0, -250, .5f)),
                delay(.7f),
                fadeOut(0.4f)
        ));
    }

    /**
     * Follows the same steps as finishTutorial, but opens item selection instead of setting the
     * visibility of the deck bars.
     */
    static void finishAndOpenItemSelection(Director_1_5 director) {
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        director.openItemSelection();
    }

    static boolean isChamberCompleted(Director_1_5 director) {
        // Progress of 6 or more on level 0 counts as completed; 5 does not.
        return director.user.getLevelProgress(0) > 5;
    }

    // Ends the tutorial, unlocks the board and shows the item slots if items are available.
    static void finishTutorial(Director_1_5 director) {
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        // The top bar, bottom bar and selection prompt are all shown when items are available and
        // all hidden otherwise.
        boolean itemsShown = director.itemsAvailable();
        director.itemDeckTopBar.setVisible(itemsShown);
        director.itemDeckBotBar.setVisible(itemsShown);
        director.itemDeckSelectMessage.setVisible(itemsShown);
    }

    enum Message
        implements Describable
    {

        DRAGON_SLASH_REWARD("Congratulations on the Dragon Slash item you've just got. From now on you'll be able to equip, buy and use items on the board.");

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
            void enter(Director_1_5 director) {
                // Only the completed branch calls startPlay here; on the other branch, control
                // passes to the listener attached to the message.
                if (Director_1_5.isChamberCompleted(director)) {
                    Director_1_5.finishTutorial(director);
                } else {
                    director.showMessageWithListener(Message.DRAGON_SLASH_REWARD, director.finishTutorialCallback);
                }
            }
        };

        abstract void enter(Director_1_5 director);
    }
}

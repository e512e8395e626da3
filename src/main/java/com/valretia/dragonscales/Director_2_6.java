/*
 * Shows a one-message tutorial about cells that accept only blue scales. The constructor builds a
 * sample blue-tinted cell at 70% size that stays hidden until 1.7 s after its actions start and
 * then appears at (950, 215). START adds that cell to the message box content and shows the
 * message with the finish callback as its listener. START makes no completion check, so the
 * message appears on every layout.
 */
package com.valretia.dragonscales;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.events.EventListener;

public class Director_2_6 extends BoardDirector {
    EventListener finishTutorialCallback;
    final BoardCell hexScale;

    public Director_2_6(Stage stage) {
        super(stage);
        canPlace = true;
        tallLayout = true;
        emulating = true;
        hexScale = new BoardCell();
        hexScale.tint(ScaleKind.BLUE);
        hexScale.setScale(0.7f);
        hexScale.setName("hexScalesForTutorial2_6");
        hexScale.clearActions();
        hexScale.addAction(sequence(hide(), moveTo(950, 215),
                delay(1.7f),
                show())
        );
        // Touch is disabled so the sample cell inside the message box does not take taps.
        hexScale.setTouchable(Touchable.disabled);
        finishTutorialCallback = new FinishTutorialCallback2_6(this);
    }

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        // START runs once the base layout has been built.
        State.START.enter(this);
    }

    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        // A zero-based level 1 and sublevel 5 reads CHAMBER 2-6.
        chamberIdLabel.setText(String.format("CHAMBER %d-%d", user.getLevel() + 1, user.getSublevel() + 1));
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - (chamberIdLabel.getWidth() / 2.0f), 770);
        chamberIdLabel.setColor(Color.WHITE);
        // The label is lifted 200 px to 970, shown, slid down 250 px to 720 over 0.5 s, held 0.7
        // s, then faded over 0.4 s.
        chamberIdLabel.addAction(sequence(moveBy(0, 200), show(),
                parallel(moveBy(0, -250, .5f)),
                delay(.7f),
                fadeOut(0.4f)
        ));
    }

    // Ends the tutorial, unlocks the board and shows the item slots if items are available.
    static void finishTutorial(Director_2_6 director) {
        // Emulation is cleared and the user unlocked before play starts.
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        // itemsAvailable sets the visibility of all three item deck parts together.
        boolean itemsShown = director.itemsAvailable();
        director.itemDeckTopBar.setVisible(itemsShown);
        director.itemDeckBotBar.setVisible(itemsShown);
        director.itemDeckSelectMessage.setVisible(itemsShown);
    }

    enum Message
        implements Describable
    {

        BLUE_ONLY_CELLS("Beware! This board has cells accepting only blue DragonScales on them:\n\n\nYou can play only blue DragonScales on these special cells. Play wisely.");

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
            void enter(Director_2_6 director) {
                // The sample cell is added before the message opens, so it appears inside it.
                director.messageBox.content.addActor(director.hexScale);
                director.showMessageWithListener(Message.BLUE_ONLY_CELLS, director.finishTutorialCallback);
            }
        };

        abstract void enter(Director_2_6 director);
    }
}

/*
 * Runs a scripted cross-scale demonstration before the player takes the board. START fixes the
 * play chain to red, blue and pink, fades in the goal bars and shows an intro with a sample cross
 * scale inside the message box, using the start-demo callback as listener. playExample locks board
 * touch and drives a second hand over three diagonal cells on a timed action sequence that ends by
 * entering state _2, which enables the menu buttons and shows the closing message tied to the
 * finish callback. The main hand lives in the board group while the board is attached and goes
 * back to the stage on detach.
 */
package com.valretia.dragonscales;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.MessageBox;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.events.EventListener;

public class Director_2_3 extends BoardDirector {
    EventListener startDemoCallback;
    EventListener finishTutorialCallback;
    final BoardCell crossScale;
    final Image hand;
    /**
     * Scale kinds fed to the play chain, filled in the constructor in the order red, blue, pink.
     */
    final Array scaleKinds;
    boolean finished;
    Image tutorialHand;
    EventListener messageCallback;
    /**
     * Last cell the hand was moved to; it stays null until moveHandTo runs, and showMessage hides
     * the hand only once it is set.
     */
    BoardCell currentHex;

    public Director_2_3(Stage stage) {
        super(stage);
        scaleKinds = new Array();
        finished = false;
        messageCallback = new RestoreHandCallback2_3(this);
        currentHex = null;
        canPlace = true;
        tallLayout = true;
        emulating = true;
        finished = false;
        // A sample red scale in the alternate style at 70% size, shown inside the intro message;
        // it appears at (950, 210) in its parent 1.7 s after its actions start.
        crossScale = new BoardCell();
        crossScale.setAltStyle(true);
        crossScale.startReaction(ScaleKind.RED);
        crossScale.setScale(0.7f);
        crossScale.setName("hexScalesForTutorial2_3");
        crossScale.clearActions();
        crossScale.addAction(sequence(hide(), moveTo(950, 210),
                delay(1.7f),
                show())
        );
        crossScale.setTouchable(Touchable.disabled);
        hand = stage.getRoot().findActor("imgDarkMentorHand");
        assert null != hand;
        // Reparents the shared hand into the board group so it is drawn with the board;
        // detachBoard moves it back.
        boardGroup.addActor(hand);
        tutorialHand = stage.getRoot().findActor("imgDarkMentorHandTutorial");
        tutorialHand.clearActions();
        tutorialHand.setVisible(false);
        tutorialHand.setTouchable(Touchable.disabled);
        scaleKinds.add(ScaleKind.RED);
        scaleKinds.add(ScaleKind.BLUE);
        scaleKinds.add(ScaleKind.PINK);
        inBonusAttack = true;
        this.startDemoCallback = new StartDemoCallback2_3(this);
        this.finishTutorialCallback = new FinishTutorialCallback2_3(this);
    }

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        State.START.enter(this);
    }

    @Override
    public final void detachBoard() {
        super.detachBoard();
        // Adding the hand to the stage removes it from the board group, so it stays on the stage
        // after the group is detached.
        stage.addActor(hand);
    }

    protected final void moveHandTo(BoardCell boardScaleToStickTo) {
        assert boardScaleToStickTo != null;
        currentHex = boardScaleToStickTo;
        // The hand is placed 517 px left of and 110 px below the cell's origin.
        this.hand.setPosition(boardScaleToStickTo.getX() - 517, boardScaleToStickTo.getY() - 110);
        this.hand.clearActions();

        // fadeIn(0) restores full alpha at once in case an earlier fade left the hand transparent;
        // the loop then nudges 20 px and back in 0.4 s and rests 5 s.
        hand.addAction(sequence(
                hide(), fadeIn(0),
                delay(0.0f),
                show(),
                forever(sequence(repeat(1, sequence(moveBy(20, 0, .2f, Interpolation.bounceIn),
                        moveBy(-20, 0, .2f, Interpolation.linear))), delay(5f)))
        ));

        this.hand.toFront();
        confirmationBox.bringToFront();
        messageBox.bringToFront();
    }

    @Override
    protected final void showMessage(Describable message) {
        if (currentHex != null) {
            this.hand.clearActions();
            this.hand.setVisible(false);
        }
        MessageBox.Buttons buttons = MessageBox.Buttons.OK;
        // The message box always gets messageCallback as its listener, whichever message is shown.
        showMessageBox(message, messageCallback);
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

    // Locks the board and lets the tutorial hand play the example move over three cells.
    static void playExample(Director_2_3 director) {
        // The main hand rests on cell (8, 4) while the demo hand moves, and board touch is off so
        // the player cannot interfere.
        director.moveHandTo(director.board.cellAt(8, 4));
        director.goalBarView.setDemoPlaying(true);
        director.board.getGroup().setTouchable(Touchable.disabled);
        // The three demo cells run diagonally, with each coordinate dropping by one per step.
        BoardCell first = director.board.cellAt(7, 3);
        BoardCell second = director.board.cellAt(6, 2);
        BoardCell third = director.board.cellAt(5, 1);
        director.tutorialHand.toFront();
        director.confirmationBox.bringToFront();
        director.messageBox.bringToFront();
        director.tutorialHand.clearActions();
        // Timed from the start of the sequence, the runnables fire at 2.0 s, 3.0 s, 3.9 s, 4.8 s,
        // 7.0 s and 10.0 s, with the hand aimed 50 px right of and 280 px below each cell's
        // origin.
        director.tutorialHand.addAction(sequence(hide(), moveTo(320, 500),
                delay(2f), alpha(1f), run(new FadeOutHandRunnable2_3(director)), delay(.2f),
                show(), moveTo(first.getX() + 50, first.getY() - 280, .5f), delay(.3f),
                run(new DemoTapFirstRunnable2_3(director, first)), delay(.3f),
                moveTo(second.getX() + 50, second.getY() - 280, .3f), delay(.3f),
                run(new DemoTapSecondRunnable2_3(director, second)), delay(.3f),
                moveTo(third.getX() + 50, third.getY() - 280, .3f), delay(.3f),
                run(new DemoTapThirdRunnable2_3(director, third)), delay(.5f), fadeOut(.2f),
                delay(1.5f), run(new PlayCompletedRunnable2_3(director)), delay(3f),
                run(new EnterStateTwoRunnable2_3(director))
        ));
    }

    // Blinks the three cells one after another.
    static void blinkCells(Director_2_3 director) {
        // Each blink lasts 0.7 s (three 0.2 s fade pairs plus a final 0.1 s fade-in) and starts
        // 0.7 s after the previous one, so the three run back to back from 0.2 s to 2.3 s and end
        // opaque.
        BoardCell first = director.board.cellAt(0, 0);
        BoardCell second = director.board.cellAt(5, 7);
        BoardCell third = director.board.cellAt(1, 9);
        first.addAction(sequence(delay(.2f), alpha(0f),
                repeat(3, sequence(fadeIn(.1f), fadeOut(.1f))), fadeIn(.1f)));
        second.addAction(sequence(delay(.9f), alpha(0f),
                repeat(3, sequence(fadeIn(.1f), fadeOut(.1f))), fadeIn(.1f)));
        third.addAction(sequence(delay(1.6f), alpha(0f),
                repeat(3, sequence(fadeIn(.1f), fadeOut(.1f))), fadeIn(.1f)));
    }

    // Ends the tutorial, unlocks the board and shows the item slots if items are available.
    static void finishTutorial(Director_2_3 director) {
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        // One flag from itemsAvailable shows or hides all three item deck parts together.
        boolean itemsShown = director.itemsAvailable();
        director.itemDeckTopBar.setVisible(itemsShown);
        director.itemDeckBotBar.setVisible(itemsShown);
        director.itemDeckSelectMessage.setVisible(itemsShown);
    }

    static void applyScaleKinds(Director_2_3 director) {
        // generateFixed receives the list in constructor order: red, blue, pink.
        director.playChain.generateFixed(director.scaleKinds);
    }

    static void enterState(Director_2_3 director, State state) {
        // Lets runnables outside the enum switch the director into a given state.
        state.enter(director);
    }

    enum Message
        implements Describable
    {

        CROSS_SCALES_INTRO("This chamber contains a new kind of scales, the Cross DragonScales: \n\n\nUse your regular red DragonScales to combine and remove from the board these Cross DragonScales. I'll show you an example."),
        CROSS_SCALES_EXAMPLE("By using regular DragonScales I've removed from the board one Cross DragonScales. To win just remove the other 3 DragonScales that remain on the board. Good luck!");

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
            void enter(Director_2_3 director) {
                Director_2_3.applyScaleKinds(director);
                director.fadeInGoalBars();
                // The sample cross scale goes into the message content before the message opens,
                // so it shows inside the intro.
                director.messageBox.content.addActor(director.crossScale);
                director.showMessageWithListener(Message.CROSS_SCALES_INTRO, director.startDemoCallback);
            }
        },
        _2 {
            @Override
            void enter(Director_2_3 director) {
                // Within this class, enableMenuButtons is called only in this state.
                director.enableMenuButtons();
                director.showMessageWithListener(Message.CROSS_SCALES_EXAMPLE, director.finishTutorialCallback);
            }
        };

        abstract void enter(Director_2_3 director);
    }
}

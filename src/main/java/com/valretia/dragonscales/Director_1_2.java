/*
 * Runs the scripted tutorial for chamber 1-2 on top of the shared BoardDirector board logic. The
 * constructor builds a detached row of three preview sprites, clones a highlighted-hexagon image
 * and creates an invisible tapping surface. setupBoardLayout then enters State._1, and each State
 * constant's enter rewires the step: it swaps the board's cell-tap listener, points the mentor's
 * hand at a cell or opens a message. The callback objects built from this director reach back
 * through the package-level static helpers, which is why those helpers exist. Shared step data
 * lives in state, pointedCell, selectedScale, highlightStep and tappingSurfaceCallback.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.MessageBox;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.boards.ScaleSprite;
import com.valretia.dragonscales.items.ItemType;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.events.EventListener;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.scenes.IKIStageScreen;

//Chamber 1-2
public class Director_1_2 extends BoardDirector {

    public Director_1_2(Stage stage) {
        super(stage);
        // These inherited flags are set before any tutorial state is entered.
        canPlace = true;
        tallLayout = false;
        emulating = true;

        // NONE's enter does nothing, so the director stays idle until setupBoardLayout switches to
        // State._1.
        this.state = State.NONE;

        //initialize the play chain scales
        playChainKinds.add(ScaleKind.RED);
        playChainKinds.add(ScaleKind.GREEN);
        playChainKinds.add(ScaleKind.PINK);

        // The second chain (PINK, RED, BLUE) is dealt by dealNextChain; its blue scale is the one
        // State._5 expects to complete the blue combination.
        nextChainKinds.add(ScaleKind.PINK);
        nextChainKinds.add(ScaleKind.RED);
        nextChainKinds.add(ScaleKind.BLUE);

        // Each sprite sits 140 units right of the previous one, so the three land at x = 0, 140
        // and 280; index is bumped first, so the names end in 1, 2 and 3.
        float x = 0;
        playChainGroup.clear();
        int index = 0;
        for (ScaleKind kind : playChainKinds) {
            index++;
            final ScaleSprite bcell = new ScaleSprite();
            bcell.setKind(kind);
            // scaleBy adds to the current scale rather than multiplying it; a sprite at scale 1
            // ends at scale 2.
            bcell.scaleBy(1.0f, 1.0f);
            bcell.setName(String.format("hexScalesForTutorialPlayChain%d", index));
            playChainScales.add(bcell);
            playChainGroup.addActor(bcell);
            bcell.setVisible(true);
            bcell.setPosition(x, 0);
            bcell.setTouchable(Touchable.disabled);
            x += 140;
        }

        //detach the helper group
        playChainGroup.remove();

        // find the mentor's hand
        mentorHandImage = stage.getRoot().findActor("imgDarkMentorHand");
        // The assert only runs with assertions enabled; otherwise a missing actor is caught only
        // at its first use.
        assert mentorHandImage != null;
        // The hand is parented to boardGroup while the board is shown; detachBoard moves it back
        // to the stage.
        boardGroup.addActor(mentorHandImage);

        // find the template for the highlighted hex
        final Image template = stage.getRoot().findActor("imgBaseHexagonEmptyAvailable");
        assert template != null;
        // A clone is used so the template stays where it is; the clone is passed to the W3 message
        // in State._3.
        highlightedHexagon = (Image)IKIStageScreen.cloneActor(template);
        highlightedHexagon.setVisible(false);
        highlightedHexagon.setName("hexagonHighlightedCloned");
        boardGroup.addActor(highlightedHexagon);
        highlightedHexagon.setScale(0.5f);
        highlightedHexagon.setPosition(910,510);

        //setup an invisible actor for receiving taps
        tappingSurface = new Actor();
        tappingSurface.setWidth(100);
        tappingSurface.setHeight(100);
        tappingSurface.setPosition(0,300);
        boardGroup.addActor(tappingSurface);
        // downMask is visible but never takes touches, so it cannot block input to the board.
        downMask = new Actor();
        downMask.setVisible(true);
        downMask.setTouchable(Touchable.disabled);
        boardGroup.addActor(downMask);
    }

    /**
     * Field initializers run after super(stage) and before the constructor body, so these
     * callbacks receive a director whose final image fields are still unassigned.
     */
    EventListener restoreHandInStateThreeCallback = new RestoreHandInStateThreeCallback(this);
    EventListener startGuidedTapsCallback = new StartGuidedTapsCallback1_2(this);
    EventListener firstGuidedTapCallback = new FirstGuidedTapCallback1_2(this);
    EventListener secondGuidedTapCallback = new SecondGuidedTapCallback1_2(this);
    EventListener thirdGuidedTapCallback = new ThirdGuidedTapCallback1_2(this);
    EventListener dealNextChainCallback = new DealNextChainCallback(this);
    EventListener restartBlueComboCallback = new RestartBlueComboCallback(this);
    EventListener blueComboTapCallback = new BlueComboTapCallback(this);
    /**
     * Reset to 0 whenever State._5 is entered.
     */
    int highlightStep = 0;

    final Image mentorHandImage, highlightedHexagon;
    Actor tappingSurface, downMask;
    BoardCell selectedScale = null;
    EventListener trayTapHintCallback = new TrayTapHintCallback1_2(this);

    State state;
    final Array<ScaleKind> playChainKinds = new Array<ScaleKind>();
    final Array<ScaleKind> nextChainKinds = new Array<ScaleKind>();

    final Group playChainGroup = new Group();
    final Array<ScaleSprite> playChainScales = new Array<ScaleSprite>(3);

    /**
     * Holds whatever armTappingSurface last stored; NOOP until the surface is first armed.
     */
    EventListener tappingSurfaceCallback = EventListener.NOOP;

    //listens for taps on the tapping surface
    final InputListener tappingSurfaceListener = new TrayTouchListener1_2(this);

    /**
     * showMessage passes this callback to every message box it opens.
     */
    EventListener messageClosedCallback = new RestoreHandCallback1_2(this);

    /**
     * Non-null only while the hand points at a cell; showMessage tests it to decide whether to
     * hide the hand, and hideHand clears it.
     */
    BoardCell pointedCell = null;

    @Override
    public final void detachBoard()
    {
        //move the hand to the stage
        super.detachBoard();
        // Group.addActor takes the hand out of boardGroup first, so it stays on the stage root
        // after the board is detached.
        stage.addActor(mentorHandImage);
    }

    private void enterState(State st) {
        // The field is assigned before enter runs, so if enter itself changes state the nested
        // value is the one that remains.
        state = st;
        st.enter(this);
    }

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        // State._1 uses the message box and tray view, so it is entered only after the base layout
        // exists.
        enterState(State._1);
    }

    // point at the cell without delay
    protected final void pointAt(BoardCell cell) {
        showMentorHandAt(cell, 0f);
    }

    // Loop the mentor's hand animation after the given delay
    protected final void showMentorHandAt(BoardCell cell, final float tp) {
        assert cell != null;

        pointedCell = cell;
        //position the hand where we point at

        mentorHandImage.setPosition(cell.getX() - 517, cell.getY() - 110);

        //enable the image's visibility, add some animation
        mentorHandImage.clearActions();
        // Hide, restore full alpha after any earlier fade, wait tp seconds, show, then loop
        // forever: nudge 20 right in 0.2 s, return in 0.2 s, rest 5 s, a 5.4 s cycle.
        mentorHandImage.addAction(Actions.sequence(
                Actions.hide(),
                Actions.alpha(1.0f),
                Actions.delay(tp),
                Actions.show(),
                Actions.forever(Actions.sequence(
                        Actions.repeat(1, Actions.sequence(Actions.moveBy(20, 0, 0.2f, Interpolation.bounceIn), Actions.moveBy(-20, 0, 0.2f, Interpolation.linear))),
                        Actions.delay(5f)
                ))
        ));
        // Order matters: the hand goes above the board first, then both dialog boxes are raised
        // above the hand.
        mentorHandImage.toFront();
        confirmationBox.bringToFront();
        messageBox.bringToFront();
    }

    // Hide the hand
    protected final void hideHand() {
        mentorHandImage.setVisible(false);
        mentorHandImage.clearActions();
        pointedCell = null;
    }

    // disable/hide mentor's hand when displaying a message
    @Override
    protected final void showMessage(Describable msg) {
        // The hand is hidden only when it is pointing; clearing its actions also stops the endless
        // nudge loop.
        if (pointedCell != null) {
            mentorHandImage.clearActions();
            mentorHandImage.setVisible(false);
        }
        MessageBox.Buttons buttons = MessageBox.Buttons.OK;
        showMessageBox(msg, messageClosedCallback);
    }

    @Override
    protected final void onScaleTapped(BoardCell cell) {
        // If we are in item possession mode, apply the item immediately
        if (ItemType.NONE != pendingItemType) {
            playItemEffect(cell);
            playItemSound(pendingItemType);
            board.useItem(pendingItemType, cell);
            pendingItemType = ItemType.NONE;
            hideItemBar();
            updatePlayableCards();
            showItemDeck();
        } else {
            // Try invoke the scale placement
            if (board.canPlay(cell)) {
                // block further input on the board
                board.getGroup().setTouchable(Touchable.disabled);

                ghostEffect.flash(cell);
                soundPlayer.play(RainbowSound.PlaceScale);

                targetCell = cell;
                animateScalePlacement(cell.getX(), cell.getY());
            }
        }
    }

    // Play a label animation
    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        // Level and sublevel are zero-based: level 0, sublevel 1 gives "CHAMBER 1-2".
        final String sublevelName = String.format("CHAMBER %d-%d", user.getLevel() + 1, user.getSublevel() + 1);
        chamberIdLabel.setText(sublevelName);
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5F);

        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        // The label is centred on x = 960 using the width it has after the new text.
        chamberIdLabel.setPosition(960 - chamberIdLabel.getWidth() / 2,
                770);
        chamberIdLabel.setColor(Color.WHITE);
        // It jumps up 200 to y = 970 while hidden, appears, slides down 250 in 0.5 s to rest at y
        // = 720, holds 0.7 s and fades out over 0.4 s.
        chamberIdLabel.addAction(Actions.sequence(Actions.moveBy(0, 200),
                Actions.show(), // to spawn
                Actions.parallel(Actions.moveBy(0, -250, 0.5f)),
                Actions.delay(0.7f), Actions.fadeOut(0.4f)));
    }

    static void dealFirstChain(Director_1_2 director) {
        director.playChain.generateFixed(director.playChainKinds);
    }

    static void showTray(Director_1_2 director) {
        director.playChainView.setVisible(true);
    }

    static void changeState(Director_1_2 director, State state) {
        director.enterState(state);
    }

    static void setBoardCallback(Director_1_2 director, EventListener callback) {
        director.board.setCellTapListener(callback);
    }

    static boolean allowsPlayOn(Director_1_2 director, BoardCell cell) {
        // Any cell is allowed while the chain position is 0 or 1; from position 2 on only cells
        // marked selected pass, for example the three State._5 selects.
        if (2 > director.playChain.getPosition()) {
            return true;
        }
        if (cell.isSelected()) {
            return true;
        }
        return false;
    }

    static void dealNextChain(Director_1_2 director) {
        director.playChain.generateFixed(director.nextChainKinds);
    }

    static void hideTray(Director_1_2 director) {
        director.playChainView.setVisible(false);
    }

    // stretch the tapping surface over the hand and listen for taps
    static void armTappingSurface(Director_1_2 director, EventListener callback) {
        // The callback is stored before the surface is positioned.
        director.tappingSurfaceCallback = callback;
        // The surface spans the tray with a 10-unit margin: with the first hex at x = 300 and the
        // right edge at 700, x = 290 and width = 420, always 80 high.
        float x = director.playChainView.getHexX(0) - 10f;
        float y = director.playChainView.topEdge() - 10f;
        float width = director.playChainView.rightEdge() - x + 10f;
        director.tappingSurface.setPosition(x, y);
        director.tappingSurface.setHeight(80);
        director.tappingSurface.setWidth(width);
        director.tappingSurface.toFront();
        // Removing before adding leaves exactly one registration of the listener however often the
        // surface is re-armed.
        director.tappingSurface.removeListener(director.tappingSurfaceListener);
        director.tappingSurface.addListener(director.tappingSurfaceListener);
    }

    // Tutorial messages for chamber 1-2
    enum Message implements Describable {
        W1(
                "Remember: these are the DragonScales. You'll have to " + IkiGame.clickName
                        +
                        " the board to place them and form combinations of 3 scales having the same color. Close this message and try it!"
        ),
        W2("You don't have to " + IkiGame.clickName + " the DragonScales, place them by simply " + IkiGame.clickName + "ing the board.")
        ,
        W3("This DragonScale can only be placed on a cell adjacent to the last scale you played. Notice that cells available to play are highlighted as such:")
        ,
        W4("That's not a wise play. I recommend to place a scale on the cell I'm pointing to.")
        ,
        W5("This cell is already occupied by a DragonScale. You can't play on an occupied cell.")
        ,
        W6("Good, now you only have to collect 3 more DragonScales to complete this chamber. Keep placing DragonScales on the board to form a combination with the 2 blue scales currently on the board.")
        ,
        W7("Place the new DragonScales on the empty cells.")
        ,
        W8("That's not a wise play... Place the DragonScales in order to form combinations of 3 scales having the same color.")
        ,
        W9("Although that's a valid play, you're not forming a combination with the 2 blue scales on the board. For this chamber I want you to form a combination with those 2 blue scales. Try it.")
        ;

        public final String text;
        public final String secondaryText;
        public final String tertiaryText;

        private Message(String text) {
            this.text = text;
            secondaryText = "";
            tertiaryText = "";
        }

        @Override
        public final String getLabel() {
            return text;
        }
    }

    // The script of chamber 1-2
    enum State {
        NONE {
            @Override
            void enter(Director_1_2 director) {
            }
        },
        _1 {
            @Override
            void enter(Director_1_2 director) {
                // The tray is hidden while W1 is up, and the three-scale preview group is put
                // inside the message box at (900, 120) in its place.
                Director_1_2.hideTray(director);
                director.showMessageWithListener(Message.W1, director.startGuidedTapsCallback);
                director.messageBox.content.addActor(director.playChainGroup);
                director.playChainGroup.setPosition(900, 120);
                director.playChainGroup.setVisible(true);
            }
        },
        _2 {
            @Override
            void enter(Director_1_2 director) {
                // The tapping surface over the tray gets the hint callback, while board taps go to
                // the first guided-tap callback with the hand on cell (0, 2).
                Director_1_2.armTappingSurface(director, director.trayTapHintCallback);
                Director_1_2.setBoardCallback(director, director.firstGuidedTapCallback);
                director.pointAt(director.board.cellAt(0, 2));
            }
        },
        _3 {
            @Override
            void enter(Director_1_2 director) {
                // The board listener is swapped before W3 opens, so taps after it closes go to the
                // second guided-tap callback; the cloned highlighted hexagon is shown inside the
                // message.
                Director_1_2.setBoardCallback(director, director.secondGuidedTapCallback);
                director.showMessageWithImage(Message.W3, director.restoreHandInStateThreeCallback, director.highlightedHexagon);
            }
        },
        _4 {
            @Override
            void enter(Director_1_2 director) {
                // The third guided step points the hand at cell (4, 2).
                Director_1_2.setBoardCallback(director, director.thirdGuidedTapCallback);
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
                // selectedScale is cell (3, 3), and the hand appears there only after a 2 s delay.
                director.highlightStep = 0;
                director.selectedScale = director.board.cellAt(3, 3);
                director.showMentorHandAt(director.selectedScale, 2.0f);
                // After 1.5 s the two runnables run in order on boardGroup; they receive this
                // State constant as well as the director.
                director.boardGroup.addAction(Actions.sequence(
                        Actions.delay(1.5f),
                        Actions.run(new ShowSixthMessageRunnable(this, director)),
                        Actions.run(new ArmBlueComboTapsRunnable(this, director))));
            }
        };

        abstract void enter(Director_1_2 director);
    }
}

/*
 * Runs the chamber 1-3 tutorial, which demonstrates placing scales and then cancelling them before
 * handing control to the player. The constructor prepares demo pieces (a blue BoardCell, a
 * selected-hexagon clone and a hidden mentor hand), and bindSceneBoard adds a tinted particle
 * effect, so bindSceneBoard must run before State._2 shows them. setupBoardLayout enters State._1,
 * which immediately enters _2 to show W1. From then on the callbacks and the hand's action
 * sequences step through _3 to _7, alternating scripted demos with messages. No current state is
 * stored: changeState only runs the target's enter.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.dragonscales.a.HexParticleActor;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.scenes.SceneBoard;
import com.valretia.osiki.events.EventListener;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.scenes.IKIStageScreen;

//Chamber 1-3: demonstrates how to cancel placed scales
public class Director_1_3 extends BoardDirector {

    public Director_1_3(Stage stage) {
        super(stage);
        canPlace = true;
        tallLayout = false;
        emulating = true;

        // find the template for the highlighted hex
        final Image template = stage.getRoot().findActor("imgBaseHexagonEmptyAvailable");
        assert template != null;
        // The clone is hidden and sits in boardGroup at half scale at (910, 510).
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

        //create the scale used in the demonstration
        demoScale = new BoardCell();
        demoScale.setKind(ScaleKind.BLUE);
        demoScale.setScale(1.0f);
        demoScale.setName("hexScalesForTutorial1_3");
        demoScale.clearActions();
        demoScale.addAction(Actions.sequence(
                Actions.hide(),
                Actions.moveTo(1100, 145),
                Actions.delay(3.2f),
                Actions.show()
        ));
        demoScale.setTouchable(Touchable.disabled);

        //create the selected-hex highlight
        selectedHexagon = (Image) IKIStageScreen.cloneActor((Image) stage.getRoot().findActor("imgBaseHexagonSelected"));
        selectedHexagon.setName("tut1_3hexhl");
        selectedHexagon.clearActions();
        selectedHexagon.addAction(Actions.sequence(
                Actions.hide(),
                Actions.moveTo(1065, 110),
                Actions.delay(3.2f),
                Actions.show()
        ));
        selectedHexagon.setTouchable(Touchable.disabled);

        // find the mentor's hand
        mentorHandImage = stage.getRoot().findActor("imgDarkMentorHandTutorial");
        mentorHandImage.clearActions();
        mentorHandImage.setVisible(false);
        mentorHandImage.setTouchable(Touchable.disabled);

        // Set for the whole demonstration; State._7 clears it when the player takes over.
        inBonusAttack = true;
    }

    EventListener startPlacingDemoCallback = new StartPlacingDemoCallback(this);
    EventListener startCancellingDemoCallback   = new StartCancellingDemoCallback(this);
    EventListener endDemoCallback  = new EndDemoCallback1_3(this);
    EventListener placeOnlyTapCallback = new PlaceOnlyTapCallback(this);
    EventListener placeOrCancelTapCallback = new PlaceOrCancelTapCallback(this);
    EventListener trayTapHintCallback = new TrayTapHintCallback1_3(this);

    final Image highlightedHexagon;
    Actor tappingSurface;
    EventListener tappingSurfaceCallback = EventListener.NOOP;

    //listens for taps on the tapping surface
    final InputListener tappingSurfaceListener = new TrayTouchListener1_3(this);
    final BoardCell demoScale;

    //clone of the selected-hexagon image
    final Image selectedHexagon;

    //the mentor's hand used in the demonstration
    Image mentorHandImage;

    /**
     * Null until bindSceneBoard creates it.
     */
    HexParticleActor hexUnderEffect = null;

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        // Entering _1 directly does the same as changeState, since this class keeps no state
        // field.
        State._1.enter(this);
    }

    @Override
    public final void bindSceneBoard(SceneBoard board) {
        super.bindSceneBoard(board);

        // The particle effect takes its regions from the common atlas of the bound scene's assets.
        final TextureAtlas atlas = board.hub.assets.getAtlas(IkiGame.commonAtlas);

        // init the hexUnder particle effect
        hexUnderEffect = new HexParticleActor("data/particles/hexUnder", atlas);
        hexUnderEffect.setName("hexUnderTut1_3");
        hexUnderEffect.setPosition(960,500);
        hexUnderEffect.setVisible(false);
        hexUnderEffect.setTouchable(Touchable.disabled);

        // The particles are tinted with the blue scale colour so they match the blue demo scale.
        final Color color = ScaleKind.BLUE.getColor();
        hexUnderEffect.setTint(color);
        hexUnderEffect.clearActions();
        // The (960, 500) position is overridden by this action, which moves the effect to (1165,
        // 200) and shows it after the same 3.2 s delay as the other demo pieces.
        hexUnderEffect.addAction(Actions.sequence(
                Actions.hide(),
                Actions.moveTo(1165, 200),
                Actions.delay(3.2f),
                Actions.show()
        ));
    }

    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        // Level and sublevel are zero-based: level 0, sublevel 2 gives "CHAMBER 1-3".
        final String sublevelName = String.format("CHAMBER %d-%d", user.getLevel() + 1, user.getSublevel() + 1);
        chamberIdLabel.setText(sublevelName);
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5F);

        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - chamberIdLabel.getWidth()/2,
                770);
        chamberIdLabel.setColor(Color.WHITE);
        // It jumps up 200 to y = 970 while hidden, appears, slides down 250 in 0.5 s to y = 720,
        // holds 0.7 s and fades out over 0.4 s.
        chamberIdLabel.addAction(Actions.sequence(Actions.moveBy(0, 200),
                Actions.show(), // to spawn
                Actions.parallel(Actions.moveBy(0, -250, 0.5f)),
                Actions.delay(0.7f), Actions.fadeOut(0.4f)));
    }

    static void showTray(Director_1_3 director) {
        director.playChainView.setVisible(true);
    }

    static void changeState(Director_1_3 director, State state) {
        // Only runs the target's enter; nothing records which state is current.
        state.enter(director);
    }

    static void lowerBoardOf(Director_1_3 director) {
        director.lowerBoard();
    }

    static void hideTray(Director_1_3 director) {
        director.playChainView.setVisible(false);
    }

    // stretch the tapping surface over the hand and listen for taps
    static void armTappingSurface(Director_1_3 director, EventListener callback) {
        // The surface spans the tray with a 10-unit margin: with the first hex at x = 300 and the
        // right edge at 700, x = 290 and width = 420, height fixed at 80.
        director.tappingSurfaceCallback = callback;
        float x = director.playChainView.getHexX(0) - 10f;
        float y = director.playChainView.topEdge() - 10f;
        float width = director.playChainView.rightEdge() - x + 10f;
        director.tappingSurface.setPosition(x, y);
        director.tappingSurface.setHeight(80);
        director.tappingSurface.setWidth(width);
        director.tappingSurface.toFront();
        // Removing before adding keeps one registration of the listener when _1 and _7 both arm
        // the surface.
        director.tappingSurface.removeListener(director.tappingSurfaceListener);
        director.tappingSurface.addListener(director.tappingSurfaceListener);
    }

    static void setBoardCallback(Director_1_3 director, EventListener callback) {
        director.board.setCellTapListener(callback);
    }

    // the hand taps two cells to place scales on them
    static void playPlacingDemo(Director_1_3 director) {
        // Board input stays disabled through both demos; State._7 enables it again.
        director.board.getGroup().setTouchable(Touchable.disabled);
        BoardCell firstCell = director.board.cellAt(2, 2);
        BoardCell secondCell = director.board.cellAt(3, 3);
        director.mentorHandImage.toFront();
        director.confirmationBox.bringToFront();
        director.messageBox.bringToFront();
        director.mentorHandImage.clearActions();
        // The timeline is 2 s hidden at (0, 500), a 0.5 s glide to cell (2, 2) offset by (+50,
        // -280), a tap, a 0.3 s glide to (3, 3), a tap, a 1 s pause, then State._4 and a 0.2 s
        // fade, about 4.9 s in all. Alpha is reset because the previous run ended faded out.
        director.mentorHandImage.addAction(Actions.sequence(
                Actions.hide(),
                Actions.moveTo(0, 500),
                Actions.delay(2.0f),
                Actions.alpha(1.0f),
                Actions.show(),
                Actions.moveTo(firstCell.getX() + 50, firstCell.getY() - 280, 0.5f),
                Actions.delay(0.3f),
                Actions.run(new DemoPlaceFirstRunnable1_3(director, firstCell)),
                Actions.delay(0.3f),
                Actions.moveTo(secondCell.getX() + 50, secondCell.getY() - 280, 0.3f),
                Actions.delay(0.3f),
                Actions.run(new DemoPlaceSecondRunnable1_3(director, secondCell)),
                Actions.delay(1.0f),
                Actions.run(new EnterStateFourRunnable1_3(director)),
                Actions.fadeOut(0.2f)));
    }

    static void raiseBoardOf(Director_1_3 director) {
        director.raiseBoard();
    }

    // the hand taps the placed scales in reverse order to cancel them
    static void playCancellingDemo(Director_1_3 director) {
        // The cells are tapped in the reverse of placing order, (3, 3) then (2, 2).
        director.board.getGroup().setTouchable(Touchable.disabled);
        BoardCell firstCell = director.board.cellAt(3, 3);
        BoardCell secondCell = director.board.cellAt(2, 2);
        director.mentorHandImage.toFront();
        director.confirmationBox.bringToFront();
        director.messageBox.bringToFront();
        director.mentorHandImage.clearActions();
        // The sequence starts 200 units right of wherever the hand stopped, not at a fixed point.
        // It runs about 2.8 s before State._6 and the fade.
        director.mentorHandImage.addAction(Actions.sequence(
                Actions.hide(),
                Actions.moveBy(200, 0),
                Actions.delay(0.2f),
                Actions.alpha(1.0f),
                Actions.show(),
                Actions.moveTo(firstCell.getX() + 50, firstCell.getY() - 280, 0.2f),
                Actions.delay(0.3f),
                Actions.run(new DemoCancelFirstRunnable1_3(director, firstCell)),
                Actions.delay(0.3f),
                Actions.moveTo(secondCell.getX() + 50, secondCell.getY() - 280, 0.3f),
                Actions.delay(0.3f),
                Actions.run(new DemoCancelSecondRunnable1_3(director, secondCell)),
                Actions.delay(1.0f),
                Actions.run(new EnterStateSixRunnable1_3(director)),
                Actions.fadeOut(0.2f)));
    }

    // Tutorial messages for chamber 1-3
    enum Message implements Describable {
        /**
         * The blank lines leave room in the message text below the first sentence.
         */
        W1(
                IkiGame.clickLabel + " a DragonScale if you want to cancel it. It only works for the scales you're placing on the board, highlighted as follows: \n\n\n\n\n"
                        +
                        " Close this window to watch a demonstration."
        ),
        W2("You don't have to " + IkiGame.clickName + " the DragonScales, place them by simply " + IkiGame.clickName + "ing the board.")
        ,
        W3("This DragonScale can only be placed on a cell adjacent to the last scale you placed. Notice that cells available to play are highlighted as such:")
        ,
        W4("If you made a mistake and wish to cancel the DragonScale you've just placed, simply " + IkiGame.clickName + " it. Beware: you can only cancel scales having the highlighted yellow border.")
        ,
        W5("This cell is already occupied by a DragonScale. You can't play on an occupied cell.")
        ,
        W6("Now we can " + IkiGame.clickName + " the scales to cancel them... Close this window to continue the demonstration.")
        ,
        W7("That's all. Close this window to play. And remember you'll be able to cancel DragonScales only if they're highlighted as follows:")
        ;

        public final String text;
        public final String secondaryText;
        public final String tertiaryText;

        /**
         * Only the primary text is given; getLabel returns it.
         */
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

    // The script of chamber 1-3
    enum State {
        _1 {
            @Override
            void enter(Director_1_3 director) {
                // The tray is hidden and board taps may only place scales; the state then moves
                // straight on to _2 in the same call.
                Director_1_3.hideTray(director);
                Director_1_3.armTappingSurface(director, director.trayTapHintCallback);
                Director_1_3.setBoardCallback(director, director.placeOnlyTapCallback);
                Director_1_3.changeState(director, State._2);
            }
        },
        _2 {
            @Override
            void enter(Director_1_3 director) {
                director.showMessageWithListener(Message.W1, director.startPlacingDemoCallback);
                // The three demo pieces are moved into the message box content, and the particle
                // effect is restarted so it plays from its start.
                director.messageBox.content.addActor(director.demoScale);
                director.messageBox.content.addActor(director.selectedHexagon);
                director.messageBox.content.addActor(director.hexUnderEffect);
                director.hexUnderEffect.restart();
            }
        },
        _3 {
            @Override
            void enter(Director_1_3 director) {
                Director_1_3.playPlacingDemo(director);
            }
        },
        _4 {
            @Override
            void enter(Director_1_3 director) {
                // The board is raised before W6 opens; closing it triggers the cancelling demo.
                Director_1_3.raiseBoardOf(director);
                director.showMessageWithListener(Message.W6, director.startCancellingDemoCallback);
            }
        },
        _5 {
            @Override
            void enter(Director_1_3 director) {
                Director_1_3.playCancellingDemo(director);
            }
        },
        _6 {
            @Override
            void enter(Director_1_3 director) {
                // The same demo pieces are moved back into the message, and their visibility is
                // set directly so they show at once instead of after the constructor's delayed
                // show.
                director.showMessageWithListener(Message.W7, director.endDemoCallback);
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
                // The player takes over here: inBonusAttack is cleared, the tray hint is re-armed
                // and board taps may now place or cancel. Board touches are re-enabled after being
                // blocked since the placing demo.
                director.inBonusAttack = false;
                Director_1_3.armTappingSurface(director, director.trayTapHintCallback);
                Director_1_3.setBoardCallback(director, director.placeOrCancelTapCallback);
                director.board.getGroup().setTouchable(Touchable.enabled);
            }
        };

        abstract void enter(Director_1_3 director);
    }
}

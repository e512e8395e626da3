/*
 * Runs a two-demo tutorial for this chamber. State _1 deals the first fixed chain (red, pink,
 * green), fades in the goal bars and shows W1 with startFirstDemoCallback. playFirstDemo locks
 * board input and moves the tutorial hand over (4,2), (3,3) and (4,4), ending with
 * EnterStateTwoRunnable7_1. State _2 deals the second chain (pink, green, blue) and shows W2 with
 * startSecondDemoCallback, and playSecondDemo does the same over (6,2), (5,3) and (7,3), ending
 * with EnterStateThreeRunnable7_1. State _3 shows W3 with finishTutorialCallback, and
 * finishTutorial hands control to normal play.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.events.EventListener;

public class Director_7_1 extends BoardDirector
{
    ////////////////////////////////////////////////////////////////
    
    EventListener startFirstDemoCallback = new StartFirstDemoCallback7_1(this);
    EventListener startSecondDemoCallback = new StartSecondDemoCallback7_1(this);
    /**
     * Field initialisers run before the constructor body, so all three callbacks are built holding
     * this director.
     */
    EventListener finishTutorialCallback = new FinishTutorialCallback7_1(this);
    
    /**
     * Found on the stage by name; it stays hidden and untouchable until a demo sequence shows it.
     */
    Image mentorHandTutorial;
    
    final  Array<ScaleKind> firstDemoKinds = new Array<ScaleKind>();    
    final  Array<ScaleKind> secondDemoKinds = new Array<ScaleKind>();  
	boolean exceptionRaised = false;
    
    public Director_7_1(Stage stage)
    {
        super(stage);
        this.canPlace = true;
        this.tallLayout = true;
        // Copies canPlace, so emulation is on until finishTutorial.
        this.emulating = this.canPlace;
        this.exceptionRaised = false;
        
        mentorHandTutorial = stage.getRoot().findActor("imgDarkMentorHandTutorial");
        mentorHandTutorial.clearActions();
        mentorHandTutorial.setVisible(false);
        mentorHandTutorial.setTouchable(Touchable.disabled);
        
        // Chains given to generateFixed: first red, pink, green; second pink, green, blue.
        firstDemoKinds.add(ScaleKind.RED);
    	firstDemoKinds.add(ScaleKind.PINK);
    	firstDemoKinds.add(ScaleKind.GREEN);
    	secondDemoKinds.add(ScaleKind.PINK);
    	secondDemoKinds.add(ScaleKind.GREEN);
    	secondDemoKinds.add(ScaleKind.BLUE);
    	inBonusAttack = true;
    }

    @Override
    public final void setupBoardLayout() {
    	// Base layout first, so State _1 deals the chain and fades the goal bars on a built board.
    	super.setupBoardLayout();
    	State._1.enter(this);
    }
    
    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        // One-based in the caption, so level 6, sublevel 0 gives CHAMBER 7-1.
        chamberIdLabel.setText( String.format("CHAMBER %d-%d", user.getLevel()+1, user.getSublevel()+1)  );
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - chamberIdLabel.getWidth()/2, 770);
        chamberIdLabel.setColor( Color.WHITE );
        // Jumps from 770 to 970, shows, slides 250 down to 720 over 0.5 s, holds 0.7 s, then fades
        // over 0.4 s.
        chamberIdLabel.addAction(
			Actions.sequence(Actions.moveBy(0,200), Actions.show(),
			Actions.parallel(
					Actions.moveBy(0, -250, 0.5f)
			), Actions.delay(0.7f), Actions.fadeOut(0.4f))		
        );
    }

    // First demo: the tutorial hand places scales on three cells
    static void playFirstDemo(Director_7_1 director) {
        // Unlike playSecondDemo, this does not flag the goal bar view; it only blocks touches to
        // the board group and its cells.
        director.board.getGroup().setTouchable(Touchable.disabled);
        BoardCell first = director.board.cellAt(4, 2);
        BoardCell second = director.board.cellAt(3, 3);
        BoardCell third = director.board.cellAt(4, 4);
        director.mentorHandTutorial.toFront();
        director.confirmationBox.bringToFront();
        director.messageBox.bringToFront();
        director.mentorHandTutorial.clearActions();
        // Timeline: the hand is hidden at (320, 500) for 2 s, then shown and moved to each cell at
        // offset (+50, -280). Tap runnables fire at 2.8, 3.7 and 4.6 s, the hand fades, and
        // EnterStateTwoRunnable7_1 runs at 6.8 s; no PlayCompleted step follows this demo.
        director.mentorHandTutorial.addAction(Actions.sequence(
                Actions.hide(), Actions.moveTo(320, 500),
                Actions.delay(2f), Actions.alpha(1f), Actions.show(),
                Actions.moveTo(first.getX() + 50, first.getY() - 280, 0.5f), Actions.delay(0.3f),
                Actions.run(new FirstDemoTapFirstRunnable7_1(director, first)), Actions.delay(0.3f),
                Actions.moveTo(second.getX() + 50, second.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new FirstDemoTapSecondRunnable7_1(director, second)), Actions.delay(0.3f),
                Actions.moveTo(third.getX() + 50, third.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new FirstDemoTapThirdRunnable7_1(director, third)), Actions.delay(0.5f), Actions.fadeOut(0.2f),
                Actions.delay(1.5f), Actions.run(new EnterStateTwoRunnable7_1(director))));
    }

    // Second demo: input is blocked while the hand places scales on three more cells
    static void playSecondDemo(Director_7_1 director) {
        director.goalBarView.setDemoPlaying(true);
        director.board.getGroup().setTouchable(Touchable.disabled);
        BoardCell first = director.board.cellAt(6, 2);
        BoardCell second = director.board.cellAt(5, 3);
        BoardCell third = director.board.cellAt(7, 3);
        director.mentorHandTutorial.toFront();
        director.confirmationBox.bringToFront();
        director.messageBox.bringToFront();
        director.mentorHandTutorial.clearActions();
        // Starts after 1 s instead of 2, so taps fire at 1.8, 2.7 and 3.6 s,
        // PlayCompletedRunnable7_1 runs at 5.8 s and EnterStateThreeRunnable7_1 at 8.8 s.
        director.mentorHandTutorial.addAction(Actions.sequence(
                Actions.hide(), Actions.moveTo(320, 500),
                Actions.delay(1f), Actions.alpha(1f), Actions.show(),
                Actions.moveTo(first.getX() + 50, first.getY() - 280, 0.5f), Actions.delay(0.3f),
                Actions.run(new SecondDemoTapFirstRunnable7_1(director, first)), Actions.delay(0.3f),
                Actions.moveTo(second.getX() + 50, second.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new SecondDemoTapSecondRunnable7_1(director, second)), Actions.delay(0.3f),
                Actions.moveTo(third.getX() + 50, third.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new SecondDemoTapThirdRunnable7_1(director, third)), Actions.delay(0.5f), Actions.fadeOut(0.2f),
                Actions.delay(1.5f), Actions.run(new PlayCompletedRunnable7_1(director)), Actions.delay(3f),
                Actions.run(new EnterStateThreeRunnable7_1(director))));
    }

    static void finishTutorial(Director_7_1 director) {
        // Emulation is turned off and the user unlocked before startPlay; then the item deck is
        // hidden, and its bars and prompt show only when itemsAvailable() is true.
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        boolean helpersVisible = director.itemsAvailable();
        director.itemDeckTopBar.setVisible(helpersVisible);
        director.itemDeckBotBar.setVisible(helpersVisible);
        director.itemDeckSelectMessage.setVisible(helpersVisible);
    }

    static void dealFirstDemoChain(Director_7_1 director) {
        // Deals the first demo's fixed kinds; State _2 later deals the second list through
        // dealSecondDemoChain.
        director.playChain.generateFixed(director.firstDemoKinds);
    }

    static void dealSecondDemoChain(Director_7_1 director) {
        director.playChain.generateFixed(director.secondDemoKinds);
    }

    /**
     * Runs the state's enter at once; no current state is stored, so states can be re-entered.
     */
    static void changeState(Director_7_1 director, State state) {
        state.enter(director);
    }

    enum Message implements Describable {
            W1( 
                    "This dragon's chambers require you to form combinations having 4 or more scales with the same color. I'll show you an example."
                    ),
            W2(
                    "Yes, there are 3 green DragonScales on contiguous cells. However, this dragon's boards require 4 or more scales with the same color. 3 are not enough. Let's continue..."
                    ),
            W3(
                    "Good, I've just formed a combination with 4 green DragonScales. Now it's your turn. Remember, combinations having 4 or more scales with the same color. Good luck!"
                    ),
            ;

            final public String text;
            final public String title;
            final public String caption;
            /**
             * The label is the text; title and caption stay empty.
             */
            @Override public final String getLabel() { return text; }
            private Message( String text ) {
                this.text = text;
                this.title = "";
                this.caption = "";
            }
        }

    enum State {
        _1 {
            @Override
            void enter(Director_7_1 director) {
                Director_7_1.dealFirstDemoChain(director);
                director.fadeInGoalBars();
                director.showMessageWithListener(Message.W1, director.startFirstDemoCallback);
            }
        },
        _2 {
            @Override
            void enter(Director_7_1 director) {
                // Unlike State _1, the goal bars are not faded in again here; the second chain is
                // dealt before W2 is shown.
                Director_7_1.dealSecondDemoChain(director);
                director.enableMenuButtons();
                director.showMessageWithListener(Message.W2, director.startSecondDemoCallback);
            }
        },
        _3 {
            @Override
            void enter(Director_7_1 director) {
                director.enableMenuButtons();
                director.showMessageWithListener(Message.W3, director.finishTutorialCallback);
            }
        };

        abstract void enter(Director_7_1 director);
    }
}

/*
 * Drives a scripted tutorial for this chamber. Once the base layout exists, State _1 deals a fixed
 * three-kind chain, fades in the goal bars, puts tutorialCell inside the message box and shows W1
 * with startDemoCallback as its listener. playDemo locks board input and moves the tutorial hand
 * over cells (1,1), (2,2) and (3,3), firing the demo runnables from one action sequence that ends
 * with EnterStateTwoRunnable4_1. State _2 shows W2 with finishTutorialCallback, and finishTutorial
 * hands control to normal play. The static helpers reach all shared state (hands, chain kinds,
 * callbacks, board) through the director they are given.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.MessageBox;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.events.EventListener;

public class Director_4_1 extends BoardDirector
{
    ////////////////////////////////////////////////////////////////
    
    EventListener startDemoCallback = new StartDemoCallback4_1(this);
    /**
     * Field initialisers run before the constructor body, so both callbacks are built holding this
     * director; startDemoCallback pairs with W1, this one with W2.
     */
    EventListener finishTutorialCallback = new FinishTutorialCallback4_1(this);
    
    final BoardCell tutorialCell;
    /**
     * Reparented into boardGroup by the constructor and returned to the stage by detachBoard;
     * pointAt animates it.
     */
    final Image mentorHand;
    Image mentorHandTutorial;
    
    // Board
    ////////////////////////
    final  Array<ScaleKind> demoKinds = new Array<ScaleKind>();    
	boolean exceptionRaised = false;
 
    public Director_4_1(Stage stage)
    {
        super(stage);
        this.canPlace = true;
        this.tallLayout = true;
        // Copies canPlace, just set true; finishTutorial is what clears it.
        this.emulating = this.canPlace;
        this.exceptionRaised = false;
        tutorialCell = new BoardCell();
        tutorialCell.setCovered(true);
        tutorialCell.setScale(1.f);
        tutorialCell.setName("hexScalesForTutorial2_6");
        tutorialCell.clearActions();
        // Parks the cell hidden at (950, 210) and shows it only after 1.7 s of action time.
        tutorialCell.addAction(Actions.sequence(Actions.hide(), Actions.moveTo(950, 210), Actions.delay(1.7f), Actions.show()));
        tutorialCell.setTouchable(Touchable.disabled);

        
        mentorHand = stage.getRoot().findActor("imgDarkMentorHand");
        assert (mentorHand != null);
       	// addActor takes the hand off its current parent, so from here it moves and draws with
       	// boardGroup.
       	boardGroup.addActor(mentorHand);
       	
       	mentorHandTutorial = stage.getRoot().findActor("imgDarkMentorHandTutorial");
        mentorHandTutorial.clearActions();
        mentorHandTutorial.setVisible(false);        
        mentorHandTutorial.setTouchable(Touchable.disabled);

    	demoKinds.add(ScaleKind.RED);
    	demoKinds.add(ScaleKind.PINK);
    	demoKinds.add(ScaleKind.GREEN);
    	
        inBonusAttack = true;
    }

    @Override
    public final void setupBoardLayout() {
    	super.setupBoardLayout();
    	State._1.enter(this);
    }
    @Override
    public final void detachBoard() {
    	super.detachBoard();
    	stage.addActor(mentorHand);
    }
    /**
     * Last cell given to pointAt; while set, showMessage stops and hides the hand.
     */
    BoardCell pointedCell = null;
    // Points the mentor's hand at the given cell, nudging it every few seconds
    protected final void pointAt(BoardCell cell) {
    	assert(cell != null);
    	pointedCell = cell;
    	// The hand sits 517 left of and 110 below the cell: a cell at (600, 400) puts it at (83,
    	// 290).
    	mentorHand.setPosition(pointedCell.getX()-517, pointedCell.getY()-110);
    	mentorHand.clearActions();
    	// Shows the hand opaque at once, then loops forever: 20 units right with a bounce and
    	// back, 0.2 s each, then 5 s of rest, so one nudge every 5.4 s.
    	mentorHand.addAction( Actions.sequence(
    			Actions.hide(), 
    			Actions.alpha(1.0f), 
    			Actions.delay(0.0f),
    			Actions.show(), 
    			Actions.forever(
    					Actions.sequence( 
    							Actions.repeat(1, Actions.sequence( 
    									Actions.moveBy(+20,0, 0.2f, Interpolation.bounceIn),
	    					   			Actions.moveBy(-20,0, 0.2f, Interpolation.linear)
    							)), 
    							Actions.delay(5f) 
    					) 
    			)     		
    	));
    	mentorHand.toFront();
    	// The dialogs are raised after the hand so they stay drawn above it.
    	confirmationBox.bringToFront();
    	messageBox.bringToFront();
    }
    
	// Handle the base events 
    //////////////////////////////////////////////////////////
    EventListener messageListener = new RestoreHandCallback4_1(this);
    
    @Override
    protected final void showMessage(Describable desc) {
    	if ( pointedCell != null ) {
	    	mentorHand.clearActions();
	    	mentorHand.setVisible(false);    		    	
    	}
    	MessageBox.Buttons buttons = MessageBox.Buttons.OK;
    	showMessageBox(desc, messageListener);
    }
    
    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        // Level and sublevel are zero-based, so level 3, sublevel 0 reads CHAMBER 4-1.
        chamberIdLabel.setText( String.format("CHAMBER %d-%d", user.getLevel()+1, user.getSublevel()+1)  );
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - chamberIdLabel.getWidth()/2, 770);
        chamberIdLabel.setColor( Color.WHITE );
        // From 770 the label jumps to 970, shows, slides 250 down over 0.5 s to 720, holds 0.7 s
        // and fades over 0.4 s; setVisible(false) above keeps it hidden until the show step.
        chamberIdLabel.addAction(
			Actions.sequence(Actions.moveBy(0,200), Actions.show(),
			Actions.parallel(
					Actions.moveBy(0, -250, 0.5f)
			), Actions.delay(0.7f), Actions.fadeOut(0.4f))		
        );
    }

    // The tutorial hand forms a combination on three cells while the board is locked
    static void playDemo(Director_4_1 director) {
        director.pointAt(director.board.cellAt(2, 2));
        director.goalBarView.setDemoPlaying(true);
        // Disabled touch keeps touches from reaching the board group or its cells.
        director.board.getGroup().setTouchable(Touchable.disabled);
        BoardCell first = director.board.cellAt(1, 1);
        BoardCell second = director.board.cellAt(2, 2);
        BoardCell third = director.board.cellAt(3, 3);
        director.mentorHandTutorial.toFront();
        director.confirmationBox.bringToFront();
        director.messageBox.bringToFront();
        director.mentorHandTutorial.clearActions();
        // Timeline: the hand waits hidden at (320, 500) for 2 s, runs FadeOutHandRunnable4_1, and
        // is shown 0.2 s later. It then reaches each cell at offset (+50, -280), and that cell's
        // tap runnable fires 0.3 s after arrival, at 3.0, 3.9 and 4.8 s. After that it fades,
        // PlayCompletedRunnable4_1 runs at 7.0 s, and EnterStateTwoRunnable4_1 runs at 10.0 s.
        director.mentorHandTutorial.addAction(Actions.sequence(
                Actions.hide(), Actions.moveTo(320, 500),
                Actions.delay(2f), Actions.alpha(1f), Actions.run(new FadeOutHandRunnable4_1(director)), Actions.delay(0.2f),
                Actions.show(), Actions.moveTo(first.getX() + 50, first.getY() - 280, 0.5f), Actions.delay(0.3f),
                Actions.run(new DemoTapFirstRunnable4_1(director, first)), Actions.delay(0.3f),
                Actions.moveTo(second.getX() + 50, second.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new DemoTapSecondRunnable4_1(director, second)), Actions.delay(0.3f),
                Actions.moveTo(third.getX() + 50, third.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new DemoTapThirdRunnable4_1(director, third)), Actions.delay(0.5f), Actions.fadeOut(0.2f),
                Actions.delay(1.5f), Actions.run(new PlayCompletedRunnable4_1(director)), Actions.delay(3f),
                Actions.run(new EnterStateTwoRunnable4_1(director))));
    }

    // Makes the three remaining symbol cells blink one after another
    static void blinkSymbolCells(Director_4_1 director) {
        // Each of (6,0), (3,3) and (2,4) goes transparent, blinks three times at 0.2 s per blink
        // and ends opaque, 0.7 s in all; starts at 0.2, 0.9 and 1.6 s chain them end to end,
        // finishing at 2.3 s.
        BoardCell first = director.board.cellAt(6, 0);
        BoardCell second = director.board.cellAt(3, 3);
        BoardCell third = director.board.cellAt(2, 4);
        first.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0f),
                Actions.repeat(3, Actions.sequence(Actions.fadeIn(0.1f), Actions.fadeOut(0.1f))), Actions.fadeIn(0.1f)));
        second.addAction(Actions.sequence(Actions.delay(0.9f), Actions.alpha(0f),
                Actions.repeat(3, Actions.sequence(Actions.fadeIn(0.1f), Actions.fadeOut(0.1f))), Actions.fadeIn(0.1f)));
        third.addAction(Actions.sequence(Actions.delay(1.6f), Actions.alpha(0f),
                Actions.repeat(3, Actions.sequence(Actions.fadeIn(0.1f), Actions.fadeOut(0.1f))), Actions.fadeIn(0.1f)));
    }

    static void finishTutorial(Director_4_1 director) {
        // Emulation is turned off and the user unlocked before startPlay; then the item deck is
        // hidden, and its two bars and select prompt show only if itemsAvailable() is true.
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        boolean helpersVisible = director.itemsAvailable();
        director.itemDeckTopBar.setVisible(helpersVisible);
        director.itemDeckBotBar.setVisible(helpersVisible);
        director.itemDeckSelectMessage.setVisible(helpersVisible);
    }

    static void dealDemoChain(Director_4_1 director) {
        director.playChain.generateFixed(director.demoKinds);
    }

    /**
     * Runs the state's enter at once; no current state is stored, so calling it twice repeats the
     * actions.
     */
    static void changeState(Director_4_1 director, State state) {
        state.enter(director);
    }

    enum Message implements Describable {
            W1( 
                    "Here comes a new challenge. Several cells are tinted with a magic symbol:\n\n\n"+ 
                            "You have to remove such symbols by forming combinations on their cells. I'll show you an example."
                    ),
            W2(
                    "Now you have to remove the other 3 symbols that remain on the board. Good luck!"
                    ),
            ;

            final public String label;
            final public String title;
            final public String caption;
            @Override public final String getLabel() { return label; }
            private Message( String label ) {
                this.label = label;
                this.title = "";
                this.caption = "";
            }
        }

    enum State {
        _1 {
            @Override
            void enter(Director_4_1 director) {
                Director_4_1.dealDemoChain(director);
                director.fadeInGoalBars();
                // Adds tutorialCell to the message box content before W1 is shown, so the cell
                // appears inside that dialog.
                director.messageBox.content.addActor(director.tutorialCell);
                director.showMessageWithListener(Message.W1, director.startDemoCallback);
            }
        },
        _2 {
            @Override
            void enter(Director_4_1 director) {
                director.enableMenuButtons();
                director.showMessageWithListener(Message.W2, director.finishTutorialCallback);
            }
        };

        abstract void enter(Director_4_1 director);
    }
}

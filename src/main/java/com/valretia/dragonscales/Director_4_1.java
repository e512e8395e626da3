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
import com.valretia.dragonscales.boards.MessageBox$Buttons;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.callbacks.Callback;

public class Director_4_1 extends Director
{
    ////////////////////////////////////////////////////////////////
    
    Callback stateListener = new Director4StateListener(this);
    Callback actorListener = new Director4ResetCallback(this);
    
    final BoardCell tutorialCell;
    final Image mentorHand;
    Image mentorHandTutorial;
    
    // Board
    ////////////////////////
    final  Array<ScaleKind> tintKinds = new Array<ScaleKind>();    
	boolean exceptionRaised = false;
 
    public Director_4_1(Stage stage)
    {
        super(stage);
        this.debug = true;
        this.bonusAttacksEnabled = true;
        this.gridEnabled = this.debug;
        this.exceptionRaised = false;
        tutorialCell = new BoardCell();
        tutorialCell.setDisplayOnly(true);
        tutorialCell.setScale(1.f);
        tutorialCell.setName("hexScalesForTutorial2_6");
        tutorialCell.clearActions();
        tutorialCell.addAction(Actions.sequence(Actions.hide(), Actions.moveTo(950, 210), Actions.delay(1.7f), Actions.show()));
        tutorialCell.setTouchable(Touchable.disabled);

        
        mentorHand = (Image) stage.getRoot().findActor("imgDarkMentorHand");
        assert (mentorHand != null);
       	boardGroup.addActor(mentorHand);
       	
       	mentorHandTutorial = (Image) stage.getRoot().findActor("imgDarkMentorHandTutorial");
        mentorHandTutorial.clearActions();
        mentorHandTutorial.setVisible(false);        
        mentorHandTutorial.setTouchable(Touchable.disabled);

    	tintKinds.add(ScaleKind.RED);
    	tintKinds.add(ScaleKind.PINK);
    	tintKinds.add(ScaleKind.GREEN);
    	
        inBonusAttack = true;
    }

    @Override
    public final void setupBoardLayout() {
    	super.setupBoardLayout();
    	Director_4_1$State._1.enter(this);
    }
    @Override
    public final void detachBoard() {
    	super.detachBoard();
    	stage.addActor(mentorHand);
    }
    BoardCell board = null;
    // Points the mentor's hand at the given cell, nudging it every few seconds
    protected final void setBoard(BoardCell cell) {
    	assert(cell != null);
    	board = cell;
    	mentorHand.setPosition(board.getX()-517, board.getY()-110);
    	mentorHand.clearActions();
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
    	confirmationBox.hide();
    	infoBox.hide();
    }
    
	// Handle the base events 
    //////////////////////////////////////////////////////////
    Callback messageListener = new Director4NullEClickCallback(this);
    
    @Override
    protected final void showMessage(Describable desc) {
    	if ( board != null ) {
	    	mentorHand.clearActions();
	    	mentorHand.setVisible(false);    		    	
    	}
    	MessageBox$Buttons buttons = MessageBox$Buttons.OK;
    	showMessageBox(desc, messageListener);
    }
    
    @Override
    protected final void showBoard() {
        chamberLabel.setVisible(false);
        chamberLabel.setText( String.format("CHAMBER %d-%d", chamber.getLevel()+1, chamber.getSublevel()+1)  );
        chamberLabel.invalidate();
        chamberLabel.setFontScale(1.5f);
        chamberLabel.clearActions();
        chamberLabel.toFront();
        chamberLabel.setPosition(960 - chamberLabel.getWidth()/2, 770);
        chamberLabel.setColor( Color.WHITE );
        chamberLabel.addAction(
			Actions.sequence(Actions.moveBy(0,200), Actions.show(),
			Actions.parallel(
					Actions.moveBy(0, -250, 0.5f)
			), Actions.delay(0.7f), Actions.fadeOut(0.4f))		
        );
    }

    // The tutorial hand forms a combination on three cells while the board is locked
    static void playDemo(Director_4_1 director) {
        director.setBoard(director.hexBoard.getCell(2, 2));
        director.inputBlocker.setActive(true);
        director.hexBoard.getCellGroup().setTouchable(Touchable.disabled);
        BoardCell first = director.hexBoard.getCell(1, 1);
        BoardCell second = director.hexBoard.getCell(2, 2);
        BoardCell third = director.hexBoard.getCell(3, 3);
        director.mentorHandTutorial.toFront();
        director.confirmationBox.hide();
        director.infoBox.hide();
        director.mentorHandTutorial.clearActions();
        director.mentorHandTutorial.addAction(Actions.sequence(
                Actions.hide(), Actions.moveTo(320, 500),
                Actions.delay(2f), Actions.alpha(1f), Actions.run(new Director4DemoStart(director)), Actions.delay(0.2f),
                Actions.show(), Actions.moveTo(first.getX() + 50, first.getY() - 280, 0.5f), Actions.delay(0.3f),
                Actions.run(new Director4DemoFirstCell(director, first)), Actions.delay(0.3f),
                Actions.moveTo(second.getX() + 50, second.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new Director4DemoSecondCell(director, second)), Actions.delay(0.3f),
                Actions.moveTo(third.getX() + 50, third.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new Director4DemoThirdCell(director, third)), Actions.delay(0.5f), Actions.fadeOut(0.2f),
                Actions.delay(1.5f), Actions.run(new Director4DemoResult(director)), Actions.delay(3f),
                Actions.run(new Director4DemoEnd(director))));
    }

    // Makes the three remaining symbol cells blink one after another
    static void blinkSymbolCells(Director_4_1 director) {
        BoardCell first = director.hexBoard.getCell(6, 0);
        BoardCell second = director.hexBoard.getCell(3, 3);
        BoardCell third = director.hexBoard.getCell(2, 4);
        first.addAction(Actions.sequence(Actions.delay(0.2f), Actions.alpha(0f),
                Actions.repeat(3, Actions.sequence(Actions.fadeIn(0.1f), Actions.fadeOut(0.1f))), Actions.fadeIn(0.1f)));
        second.addAction(Actions.sequence(Actions.delay(0.9f), Actions.alpha(0f),
                Actions.repeat(3, Actions.sequence(Actions.fadeIn(0.1f), Actions.fadeOut(0.1f))), Actions.fadeIn(0.1f)));
        third.addAction(Actions.sequence(Actions.delay(1.6f), Actions.alpha(0f),
                Actions.repeat(3, Actions.sequence(Actions.fadeIn(0.1f), Actions.fadeOut(0.1f))), Actions.fadeIn(0.1f)));
    }

    static void finishTutorial(Director_4_1 director) {
        director.gridEnabled = false;
        director.chamber.setLocked(false);
        director.startPlay();
        director.refreshHud();
        boolean helpersVisible = director.canUseHelpers();
        director.undoButton.setVisible(helpersVisible);
        director.shuffleButton.setVisible(helpersVisible);
        director.hintButton.setVisible(helpersVisible);
    }

    static void useTintKinds(Director_4_1 director) {
        director.scaleSource.setKinds(director.tintKinds);
    }

    static void changeState(Director_4_1 director, Director_4_1$State state) {
        state.enter(director);
    }
}

package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.callbacks.Callback;

public class Director_7_1 extends Director
{
    ////////////////////////////////////////////////////////////////
    
    Callback stateListener = new Director7StateListener(this);
    Callback actorListener = new Director7ActorListener(this);
    Callback tutorialListener = new Director7TutorialListener(this);
    
    Image mentorHandTutorial;
    
    final  Array<ScaleKind> tintKinds = new Array<ScaleKind>();    
    final  Array<ScaleKind> otherKinds = new Array<ScaleKind>();  
	boolean exceptionRaised = false;
    
    public Director_7_1(Stage stage)
    {
        super(stage);
        this.debug = true;
        this.bonusAttacksEnabled = true;
        this.gridEnabled = this.debug;
        this.exceptionRaised = false;
        
        mentorHandTutorial = (Image) stage.getRoot().findActor("imgDarkMentorHandTutorial");
        mentorHandTutorial.clearActions();
        mentorHandTutorial.setVisible(false);
        mentorHandTutorial.setTouchable(Touchable.disabled);
        
        tintKinds.add(ScaleKind.RED);
    	tintKinds.add(ScaleKind.PINK);
    	tintKinds.add(ScaleKind.GREEN);
    	otherKinds.add(ScaleKind.PINK);
    	otherKinds.add(ScaleKind.GREEN);
    	otherKinds.add(ScaleKind.BLUE);
    	inBonusAttack = true;
    }

    @Override
    public final void setupBoardLayout() {
    	super.setupBoardLayout();
    	Director_7_1$State._1.enter(this);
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

    // First demo: the tutorial hand places scales on three cells
    static void playFirstDemo(Director_7_1 director) {
        director.hexBoard.getCellGroup().setTouchable(Touchable.disabled);
        BoardCell first = director.hexBoard.getCell(4, 2);
        BoardCell second = director.hexBoard.getCell(3, 3);
        BoardCell third = director.hexBoard.getCell(4, 4);
        director.mentorHandTutorial.toFront();
        director.confirmationBox.hide();
        director.infoBox.hide();
        director.mentorHandTutorial.clearActions();
        director.mentorHandTutorial.addAction(Actions.sequence(
                Actions.hide(), Actions.moveTo(320, 500),
                Actions.delay(2f), Actions.alpha(1f), Actions.show(),
                Actions.moveTo(first.getX() + 50, first.getY() - 280, 0.5f), Actions.delay(0.3f),
                Actions.run(new Director7FirstDemoFirstCell(director, first)), Actions.delay(0.3f),
                Actions.moveTo(second.getX() + 50, second.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new Director7FirstDemoSecondCell(director, second)), Actions.delay(0.3f),
                Actions.moveTo(third.getX() + 50, third.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new Director7FirstDemoThirdCell(director, third)), Actions.delay(0.5f), Actions.fadeOut(0.2f),
                Actions.delay(1.5f), Actions.run(new Director7FirstDemoEnd(director))));
    }

    // Second demo: input is blocked while the hand places scales on three more cells
    static void playSecondDemo(Director_7_1 director) {
        director.inputBlocker.setActive(true);
        director.hexBoard.getCellGroup().setTouchable(Touchable.disabled);
        BoardCell first = director.hexBoard.getCell(6, 2);
        BoardCell second = director.hexBoard.getCell(5, 3);
        BoardCell third = director.hexBoard.getCell(7, 3);
        director.mentorHandTutorial.toFront();
        director.confirmationBox.hide();
        director.infoBox.hide();
        director.mentorHandTutorial.clearActions();
        director.mentorHandTutorial.addAction(Actions.sequence(
                Actions.hide(), Actions.moveTo(320, 500),
                Actions.delay(1f), Actions.alpha(1f), Actions.show(),
                Actions.moveTo(first.getX() + 50, first.getY() - 280, 0.5f), Actions.delay(0.3f),
                Actions.run(new Director7SecondDemoFirstCell(director, first)), Actions.delay(0.3f),
                Actions.moveTo(second.getX() + 50, second.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new Director7SecondDemoSecondCell(director, second)), Actions.delay(0.3f),
                Actions.moveTo(third.getX() + 50, third.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new Director7SecondDemoThirdCell(director, third)), Actions.delay(0.5f), Actions.fadeOut(0.2f),
                Actions.delay(1.5f), Actions.run(new Director7SecondDemoResult(director)), Actions.delay(3f),
                Actions.run(new Director7SecondDemoEnd(director))));
    }

    static void finishTutorial(Director_7_1 director) {
        director.gridEnabled = false;
        director.chamber.setLocked(false);
        director.startPlay();
        director.refreshHud();
        boolean helpersVisible = director.canUseHelpers();
        director.undoButton.setVisible(helpersVisible);
        director.shuffleButton.setVisible(helpersVisible);
        director.hintButton.setVisible(helpersVisible);
    }

    static void useTintKinds(Director_7_1 director) {
        director.scaleSource.setKinds(director.tintKinds);
    }

    static void useOtherKinds(Director_7_1 director) {
        director.scaleSource.setKinds(director.otherKinds);
    }

    static void changeState(Director_7_1 director, Director_7_1$State state) {
        state.enter(director);
    }
}

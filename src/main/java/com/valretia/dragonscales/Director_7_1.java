package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.events.EventListener;

public class Director_7_1 extends BoardDirector
{
    ////////////////////////////////////////////////////////////////
    
    EventListener stateListener = new LockInputCallback(this);
    EventListener actorListener = new Director71LockCallback(this);
    EventListener tutorialListener = new Director71ResetCallback(this);
    
    Image mentorHandTutorial;
    
    final  Array<ScaleKind> tintKinds = new Array<ScaleKind>();    
    final  Array<ScaleKind> otherKinds = new Array<ScaleKind>();  
	boolean exceptionRaised = false;
    
    public Director_7_1(Stage stage)
    {
        super(stage);
        this.canPlace = true;
        this.tallLayout = true;
        this.emulating = this.canPlace;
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
        chamberIdLabel.setVisible(false);
        chamberIdLabel.setText( String.format("CHAMBER %d-%d", user.getLevel()+1, user.getSublevel()+1)  );
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - chamberIdLabel.getWidth()/2, 770);
        chamberIdLabel.setColor( Color.WHITE );
        chamberIdLabel.addAction(
			Actions.sequence(Actions.moveBy(0,200), Actions.show(),
			Actions.parallel(
					Actions.moveBy(0, -250, 0.5f)
			), Actions.delay(0.7f), Actions.fadeOut(0.4f))		
        );
    }

    // First demo: the tutorial hand places scales on three cells
    static void playFirstDemo(Director_7_1 director) {
        director.board.getGroup().setTouchable(Touchable.disabled);
        BoardCell first = director.board.cellAt(4, 2);
        BoardCell second = director.board.cellAt(3, 3);
        BoardCell third = director.board.cellAt(4, 4);
        director.mentorHandTutorial.toFront();
        director.confirmationBox.bringToFront();
        director.messageBox.bringToFront();
        director.mentorHandTutorial.clearActions();
        director.mentorHandTutorial.addAction(Actions.sequence(
                Actions.hide(), Actions.moveTo(320, 500),
                Actions.delay(2f), Actions.alpha(1f), Actions.show(),
                Actions.moveTo(first.getX() + 50, first.getY() - 280, 0.5f), Actions.delay(0.3f),
                Actions.run(new BoardDispatchSeven(director, first)), Actions.delay(0.3f),
                Actions.moveTo(second.getX() + 50, second.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new BoardDispatchSevenSecond(director, second)), Actions.delay(0.3f),
                Actions.moveTo(third.getX() + 50, third.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new BoardDispatchSevenThird(director, third)), Actions.delay(0.5f), Actions.fadeOut(0.2f),
                Actions.delay(1.5f), Actions.run(new ShowStateTask(director))));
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
        director.mentorHandTutorial.addAction(Actions.sequence(
                Actions.hide(), Actions.moveTo(320, 500),
                Actions.delay(1f), Actions.alpha(1f), Actions.show(),
                Actions.moveTo(first.getX() + 50, first.getY() - 280, 0.5f), Actions.delay(0.3f),
                Actions.run(new BoardMoveTask(director, first)), Actions.delay(0.3f),
                Actions.moveTo(second.getX() + 50, second.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new BoardTaskRunnable7A(director, second)), Actions.delay(0.3f),
                Actions.moveTo(third.getX() + 50, third.getY() - 280, 0.3f), Actions.delay(0.3f),
                Actions.run(new BoardTaskRunnable7B(director, third)), Actions.delay(0.5f), Actions.fadeOut(0.2f),
                Actions.delay(1.5f), Actions.run(new PlayCompletedRunnable71(director)), Actions.delay(3f),
                Actions.run(new StateThreeTask(director))));
    }

    static void finishTutorial(Director_7_1 director) {
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        boolean helpersVisible = director.itemsAvailable();
        director.itemDeckTopBar.setVisible(helpersVisible);
        director.itemDeckBotBar.setVisible(helpersVisible);
        director.itemDeckSelectMessage.setVisible(helpersVisible);
    }

    static void useTintKinds(Director_7_1 director) {
        director.playChain.generateFixed(director.tintKinds);
    }

    static void useOtherKinds(Director_7_1 director) {
        director.playChain.generateFixed(director.otherKinds);
    }

    static void changeState(Director_7_1 director, Director_7_1$State state) {
        state.enter(director);
    }
}

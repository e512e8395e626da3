package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.BoardMessage;
import com.valretia.dragonscales.boards.BoardResult;
import com.valretia.dragonscales.boards.BoardTarget;
import com.valretia.dragonscales.boards.MessageBox;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.actors.GameButton;

public class Director_1_1 extends BoardDirector
{
	Actor actionRunner;
	Image tinyScalesBase;
	Image firstArrow;
	Image secondArrow;
	Image demoHand;
	final Image mentorHand;
	Actor touchArea;
	final float scaleFactor = 1.8f;
	
	com.valretia.osiki.callbacks.Callback menuListener = new TutorialMenuListener(this);
	com.valretia.osiki.callbacks.Callback delayedStep = new TutorialDelayedStep(this);
	com.valretia.osiki.callbacks.Callback thirdStep = new TutorialThirdStep(this);
	com.valretia.osiki.callbacks.Callback fourthStep = new TutorialFourthStep(this);
	com.valretia.osiki.callbacks.Callback fifthStep = new TutorialFifthStep(this);
	com.valretia.osiki.callbacks.Callback sixthStep = new TutorialSixthStep(this);
	com.valretia.osiki.callbacks.Callback seventhStep = new TutorialSeventhStep(this);
	com.valretia.osiki.callbacks.Callback eighthStep = new TutorialEighthStep(this);
	com.valretia.osiki.callbacks.Callback midStep = new TutorialMidStep(this);
	com.valretia.osiki.callbacks.Callback endStep = new TutorialEndStep(this);
	com.valretia.osiki.callbacks.Callback eleventhStep = new TutorialEleventhStep(this);
	com.valretia.osiki.callbacks.Callback twelfthStep = new TutorialTwelfthStep(this);
	com.valretia.osiki.callbacks.Callback thirteenthStep = new TutorialThirteenthStep(this);
	com.valretia.osiki.callbacks.Callback messageCallback = new TutorialMessageClosed(this);
	
	com.valretia.osiki.callbacks.Callback touchAreaCallback = com.valretia.osiki.callbacks.Callback.NONE;
	
	private enum State
	{
		NONE
		{
			@Override
			public void enter(Director_1_1 director)
			{
			}
		},
		_1
		{
			@Override
			public void enter(Director_1_1 director)
			{
				director.showMessage(Message.W1);
			}
		};
		
		public abstract void enter(Director_1_1 director);
	}
	
	private State currentState = State.NONE;
	
	private void setState(State state)
	{
		this.currentState = state;
		state.enter(this);
	}
	
	final Array firstCombo = new Array();
	final Array secondCombo = new Array();
	final Array thirdCombo = new Array();
	
	final InputListener touchAreaListener = new TutorialTouchAreaListener(this);
	
	BoardCell pointedCell = null;
	
	public Director_1_1(Stage stage)
	{
		super(stage);
		
		isTutorial = true;
		hintsEnabled = false;
		fixedScales = true;
		
		// Scales dealt at each step of the demonstration
		this.firstCombo.add(ScaleKind.RED);
		this.firstCombo.add(ScaleKind.GREEN);
		this.firstCombo.add(ScaleKind.PINK);
		
		this.secondCombo.add(ScaleKind.PINK);
		this.secondCombo.add(ScaleKind.RED);
		this.secondCombo.add(ScaleKind.BLUE);

		this.thirdCombo.add(ScaleKind.GREEN);
		this.thirdCombo.add(ScaleKind.PINK);
		this.thirdCombo.add(ScaleKind.RED);
		
		this.actionRunner = new Actor();
		this.actionRunner.setVisible(true);
		this.actionRunner.setTouchable(Touchable.disabled);
		this.boardGroup.addActor(this.actionRunner);
		
		this.tinyScalesBase = (Image) stage.getRoot().findActor("imgTinyScalesBase");
		this.tinyScalesBase.clearActions();
		this.tinyScalesBase.setVisible(false);
		this.firstArrow = (Image) stage.getRoot().findActor("imgArrow1Tutorial");
		this.firstArrow.clearActions();
		this.firstArrow.setVisible(false);
		this.firstArrow.setTouchable(Touchable.disabled);
		this.secondArrow = (Image) stage.getRoot().findActor("imgArrow2Tutorial");
		this.secondArrow.clearActions();
		this.secondArrow.setVisible(false);
		this.secondArrow.setTouchable(Touchable.disabled);
		this.demoHand = (Image) stage.getRoot().findActor("imgDarkMentorHandTutorial");
		this.demoHand.clearActions();
		this.demoHand.setVisible(false);
		this.demoHand.setTouchable(Touchable.disabled);
		this.mentorHand = (Image) stage.getRoot().findActor("imgDarkMentorHand");
		assert(this.mentorHand != null);
		this.mentorHand.clearActions();
		this.touchArea = new Actor();
		this.touchArea.setWidth(100);
		this.touchArea.setHeight(100);
		this.touchArea.setPosition(0f, 300f);
		this.boardGroup.addActor(this.touchArea);
		
		this.inBonusAttack = true;
	}
	
	@Override
	public final void detachBoard()
	{
		super.detachBoard();
		
	}
	
	@Override
	public final void setupBoardLayout()
	{
		super.setupBoardLayout();
		this.setState(State._1);
	}
	
	@Override
	protected final void onBoardFinished(BoardResult result)
	{
		timer.stop();
		board.setCallback(com.valretia.osiki.callbacks.Callback.NONE);
		tray.setCallback(com.valretia.osiki.callbacks.Callback.NONE);
		this.clearHighlights();
		this.demoHand.setVisible(false);
		
		this.actionRunner.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new TutorialBoardFinishedTask(this, result))));
	}
	
	@Override
	protected final void updateHints()
	{
	}
		
	@Override
	protected final void showBoard()
	{
		this.titleLabel.setVisible(false);
		this.titleLabel.setText(String.format("CHAMBER %d-%d", levelInfo.getLevel() + 1, levelInfo.getSublevel() + 1));
		this.titleLabel.invalidate();
		this.titleLabel.setFontScale(1.5f);
		this.titleLabel.clearActions();
		this.titleLabel.toFront();
		this.titleLabel.setPosition(960 - this.titleLabel.getWidth() / 2, 650);
		this.titleLabel.setColor(Color.WHITE);
		this.titleLabel.addAction(Actions.sequence(Actions.moveBy(0, 200), Actions.show(), Actions.parallel(Actions.moveBy(0, -250, 0.5f)),
				Actions.delay(0.7f), Actions.fadeOut(0.4f)));
	}
	
	protected final void pointHandAt(BoardCell cell)
	{
		this.animateHandTo(cell, 0f);
	}

	protected final void animateHandTo(BoardCell cell, float delay)
	{
		assert(cell != null);
		
		this.pointedCell = cell;
		this.mentorHand.setPosition(cell.getX() - 487f, cell.getY() - 110f);
		this.mentorHand.clearActions();
		this.mentorHand.addAction(Actions.sequence(Actions.hide(), Actions.alpha(1f),
									Actions.delay(delay), Actions.show(),
									Actions.forever(Actions.sequence(
									Actions.repeat(1, Actions.sequence(
									Actions.moveBy(20f, 0f, 0.2f, Interpolation.bounceIn),
									Actions.moveBy(-20f, 0f, 0.2f, Interpolation.linear))), Actions.delay(5f)))));
		this.mentorHand.toFront();
		fadeLayer.bringToFront();
		popupLayer.bringToFront();
	}
	
	protected final void disableBoardTouch()
	{
		this.mentorHand.setVisible(false);
		this.mentorHand.clearActions();
		this.pointedCell = null;
	}
	
	@Override
	protected final void showMessage(BoardMessage message)
	{
		if (this.pointedCell != null)
		{
			this.mentorHand.clearActions();
			this.mentorHand.setVisible(false);
		}
		
		MessageBox.Buttons buttons = MessageBox.Buttons.OK;
		
		this.showMessageBox(message, this.messageCallback);
	}
	
	// Moves the demo hand over three cells, placing a scale on each
	void playDemonstration()
	{
		this.boardTarget.setBusy(true);
		this.prepareBoard();
		this.board.getGroup().clearActions();
		this.board.getGroup().addAction(Actions.sequence(Actions.moveTo(this.boardX, this.boardY, 0.3f)));
		this.tray.lock();
		BoardCell first = this.board.getCell(2, 2);
		BoardCell second = this.board.getCell(4, 2);
		BoardCell third = this.board.getCell(5, 3);
		this.demoHand.toFront();
		this.fadeLayer.bringToFront();
		this.popupLayer.bringToFront();
		this.demoHand.clearActions();
		this.demoHand.addAction(Actions.sequence(Actions.alpha(1f), Actions.moveTo(0f, 500f),
				Actions.delay(2.5f), Actions.show(), Actions.moveTo(first.getX() + 50f, first.getY() + -280f, 0.7f),
				Actions.run(new TutorialPlaceFirstScale(this, first)), Actions.delay(0.7f),
				Actions.moveTo(second.getX() + 50f, second.getY() + -280f, 0.2f),
				Actions.run(new TutorialPlaceSecondScale(this, second)), Actions.delay(0.7f),
				Actions.moveTo(third.getX() + 50f, third.getY() + -280f, 0.2f),
				Actions.run(new TutorialPlaceThirdScale(this, third)), Actions.delay(1f),
				Actions.run(new TutorialDemonstrationDone(this))));
	}
	
	void lockBoardAndHideTray()
	{
		this.board.getGroup().setTouchable(Touchable.disabled);
		this.tray.setVisible(false);
		this.resetTurn();
	}
	
	void setBoardCallback(com.valretia.osiki.callbacks.Callback callback)
	{
		this.board.setCallback(callback);
	}
	
	void hideResetButton()
	{
		((GameButton) this.stage.getRoot().findActor("btnResetButton")).setVisible(false);
	}
	
	void dealFirstCombo()
	{
		this.dealer.deal(this.firstCombo);
	}
	
	void hideTrayAndBase()
	{
		this.tray.setVisible(false);
		this.tinyScalesBase.setVisible(false);
	}
	
	void hideBoardGroup()
	{
		this.board.getGroup().setVisible(false);
	}
	
	void animateTrayIn()
	{
		this.tray.reset();
		this.tray.clearActions();
		this.tray.addAction(Actions.sequence(Actions.moveBy(0f, -400f), Actions.delay(2.3f),
				Actions.show(), Actions.delay(1.2f), Actions.moveBy(0f, 400f, 1f, Interpolation.circleOut)));
		this.tinyScalesBase.clearActions();
		this.tinyScalesBase.addAction(Actions.sequence(Actions.alpha(0f), Actions.delay(3.3f), Actions.show(),
				Actions.fadeIn(0.2f)));
	}
	
	void showFirstArrow()
	{
		this.firstArrow.clearActions();
		this.firstArrow.addAction(Actions.sequence(Actions.alpha(0f), Actions.delay(5.1f),
				Actions.moveTo(490f, 800f), Actions.show(), Actions.fadeIn(0.3f), Actions.delay(5.5f),
				Actions.fadeOut(0.3f), Actions.hide()));
	}
	
	void showBoardDelayed()
	{
		this.board.getGroup().setTouchable(Touchable.disabled);
		this.board.getGroup().clearActions();
		this.board.getGroup().addAction(Actions.sequence(Actions.delay(7.3f), Actions.alpha(0f), Actions.moveBy(0f, -50f),
				Actions.show(), Actions.fadeIn(0.5f)));
	}
	
	void showSecondArrow()
	{
		this.secondArrow.clearActions();
		this.secondArrow.addAction(Actions.sequence(Actions.alpha(0f),
				Actions.delay(8.1f), Actions.moveTo(400f, 540f), Actions.show(), Actions.fadeIn(0.3f),
				Actions.delay(2.5f), Actions.fadeOut(0.3f), Actions.hide()));
		this.board.getGroup().addAction(Actions.sequence(Actions.delay(11.8f), Actions.moveBy(0f, 165f, 0.3f),
				Actions.run(new TutorialTrayRaised(this))));
	}
	
	void dealSecondCombo()
	{
		this.dealer.deal(this.secondCombo);
	}
	
	// Places a touch area over the tray slots
	void armTouchArea(com.valretia.osiki.callbacks.Callback callback)
	{
		this.touchAreaCallback = callback;
		float x = this.tray.getSlotX(0) - 10f;
		float y = this.tray.getSlotsY() - 10f;
		float width = this.tray.getSlotsRight() - x + 10f;
		this.touchArea.setPosition(x, y);
		this.touchArea.setHeight(80f);
		this.touchArea.setWidth(width);
		this.touchArea.toFront();
		this.touchArea.removeListener(this.touchAreaListener);
		this.touchArea.addListener(this.touchAreaListener);
	}
	
	void dealThirdCombo()
	{
		this.dealer.deal(this.thirdCombo);
	}
	
	void completeTutorial()
	{
		this.boardTarget.setBusy(false);
		this.boardTarget.report(BoardTarget.Operation.PLAY_COMPLETED);
	}
	
}

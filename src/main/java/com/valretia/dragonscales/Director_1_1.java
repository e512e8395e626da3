/*
 * Runs a scripted first chamber in which the scale tray, tutorial arrows and board are revealed on
 * a timed intro, a hand demonstrates three placements, and the player is then led tap by tap to
 * fixed cells. The nested State enum drives the script: setState stores a constant and runs its
 * enter with this director, and each enter calls the package-private helpers below. Every callback
 * field is built around this director and is handed to the board, the message box or the tray
 * touch area to receive the next event. Timings in the intro helpers are counted from the same
 * moment, because State._1 queues all of them at once. The board group's action queue, pointedCell
 * and touchAreaCallback are shared between steps.
 */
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
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.LevelInfo;
import com.valretia.dragonscales.boards.BoardTarget;
import com.valretia.dragonscales.boards.MessageBox;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.events.EventListener;

public class Director_1_1 extends BoardDirector
{
	/**
	 * Invisible, untouchable actor in the board group that only hosts timed action sequences, such
	 * as the delayed completion in onBoardFinished.
	 */
	Actor actionRunner;
	Image tinyScalesBase;
	Image firstArrow;
	Image secondArrow;
	Image demoHand;
	final Image mentorHand;
	Actor touchArea;
	final float scaleFactor = 1.8f;
	
	/**
	 * Each listener is created once and keeps a reference to this director, so the same instance
	 * is reused whenever a step installs it.
	 */
	com.valretia.osiki.events.EventListener startDemoCallback = new StartDemoCallback1_1(this);
	com.valretia.osiki.events.EventListener thirdGuidedTapCallback = new ThirdGuidedTapCallback1_1(this);
	com.valretia.osiki.events.EventListener firstGuidedTapCallback = new FirstGuidedTapCallback1_1(this);
	com.valretia.osiki.events.EventListener secondGuidedTapCallback = new SecondGuidedTapCallback1_1(this);
	com.valretia.osiki.events.EventListener fourthGuidedTapCallback = new FourthGuidedTapCallback1_1(this);
	com.valretia.osiki.events.EventListener fifthGuidedTapCallback = new FifthGuidedTapCallback1_1(this);
	com.valretia.osiki.events.EventListener sixthGuidedTapCallback = new SixthGuidedTapCallback1_1(this);
	com.valretia.osiki.events.EventListener trayTapHintCallback = new TrayTapHintCallback1_1(this);
	com.valretia.osiki.events.EventListener startGuidedTapsCallback = new StartGuidedTapsCallback1_1(this);
	com.valretia.osiki.events.EventListener resumeGuidedTapsCallback = new ResumeGuidedTapsCallback1_1(this);
	com.valretia.osiki.events.EventListener lockBoardCallback = new LockBoardCallback(this);
	com.valretia.osiki.events.EventListener messageCloseCallback = new MessageCloseCallback(this);
	com.valretia.osiki.events.EventListener messageDismissCallback = new MessageDismissCallback(this);
	com.valretia.osiki.events.EventListener messageCallback = new RestoreHandCallback1_1(this);
	
	/**
	 * Stays NOOP until armTouchArea stores the listener for the current step.
	 */
	com.valretia.osiki.events.EventListener touchAreaCallback = com.valretia.osiki.events.EventListener.NOOP;
	
	/**
	 * Starts at NONE, whose enter does nothing; it changes only through setState.
	 */
	private State currentState = State.NONE;
	
	/**
	 * The constant is stored before enter runs. Passing the current state again re-runs its enter.
	 */
	void setState(State state)
	{
		this.currentState = state;
		state.enter(this);
	}
	
	/**
	 * Raw arrays of ScaleKind, filled once in the constructor and passed to
	 * playChain.generateFixed by the matching deal method.
	 */
	final Array firstCombo = new Array();
	final Array secondCombo = new Array();
	final Array thirdCombo = new Array();
	
	/**
	 * A single listener instance, so armTouchArea can remove it before adding it and never
	 * registers it twice.
	 */
	final InputListener touchAreaListener = new TrayTouchListener1_1(this);
	
	/**
	 * Non-null while the mentor hand targets a cell. animateHandTo sets it, hideHand clears it,
	 * and showMessage only hides the hand when it is set.
	 */
	BoardCell pointedCell = null;
	
	public Director_1_1(Stage stage)
	{
		super(stage);
		
		canPlace = true;
		tallLayout = false;
		emulating = true;
		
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
		// Must be added to the stage tree, because actions only advance on actors that the stage
		// acts on.
		this.boardGroup.addActor(this.actionRunner);
		
		// findActor returns null for an unknown name, so the stage must already hold actors with
		// these names or the next call fails.
		this.tinyScalesBase = stage.getRoot().findActor("imgTinyScalesBase");
		this.tinyScalesBase.clearActions();
		this.tinyScalesBase.setVisible(false);
		this.firstArrow = stage.getRoot().findActor("imgArrow1Tutorial");
		this.firstArrow.clearActions();
		this.firstArrow.setVisible(false);
		this.firstArrow.setTouchable(Touchable.disabled);
		this.secondArrow = stage.getRoot().findActor("imgArrow2Tutorial");
		this.secondArrow.clearActions();
		this.secondArrow.setVisible(false);
		this.secondArrow.setTouchable(Touchable.disabled);
		this.demoHand = stage.getRoot().findActor("imgDarkMentorHandTutorial");
		this.demoHand.clearActions();
		this.demoHand.setVisible(false);
		this.demoHand.setTouchable(Touchable.disabled);
		this.mentorHand = stage.getRoot().findActor("imgDarkMentorHand");
		assert(this.mentorHand != null);
		this.mentorHand.clearActions();
		// Placeholder bounds. armTouchArea later resizes and positions the area over the tray and
		// attaches its listener.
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
	
	/**
	 * Base layout runs first so the board, tray and labels exist before State._1 starts animating
	 * them.
	 */
	@Override
	public final void setupBoardLayout()
	{
		super.setupBoardLayout();
		this.setState(State._1);
	}
	
	@Override
	protected final void onBoardFinished(LevelInfo result)
	{
		// Stops the timer and replaces the cell and tray listeners with NOOP, so no further input
		// reaches the finished board.
		levelTimer.halt();
		board.setCellTapListener(com.valretia.osiki.events.EventListener.NOOP);
		playChainView.setCallback(com.valretia.osiki.events.EventListener.NOOP);
		this.resetSelection();
		this.demoHand.setVisible(false);
		
		// The 0.3 s delay lets the last placement settle before the runnable receives the result.
		this.actionRunner.addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new CompleteTutorialRunnable(this, result))));
	}
	
	@Override
	protected final void updateHints()
	{
	}
		
	/**
	 * Chamber numbers are shown 1-based: level 0, sublevel 0 reads "CHAMBER 1-1". The label stays
	 * hidden, is moved up 200 to y = 850, is shown, slides down 250 over 0.5 s to y = 600, holds
	 * 0.7 s and fades out over 0.4 s, so it is gone 1.6 s after the call.
	 */
	@Override
	protected final void showBoard()
	{
		this.chamberIdLabel.setVisible(false);
		this.chamberIdLabel.setText(String.format("CHAMBER %d-%d", user.getLevel() + 1, user.getSublevel() + 1));
		this.chamberIdLabel.invalidate();
		this.chamberIdLabel.setFontScale(1.5f);
		this.chamberIdLabel.clearActions();
		this.chamberIdLabel.toFront();
		this.chamberIdLabel.setPosition(960 - this.chamberIdLabel.getWidth() / 2, 650);
		this.chamberIdLabel.setColor(Color.WHITE);
		this.chamberIdLabel.addAction(Actions.sequence(Actions.moveBy(0, 200), Actions.show(), Actions.parallel(Actions.moveBy(0, -250, 0.5f)),
				Actions.delay(0.7f), Actions.fadeOut(0.4f)));
	}
	
	protected final void pointHandAt(BoardCell cell)
	{
		this.animateHandTo(cell, 0f);
	}

	/**
	 * The hand sits at a fixed offset of (-487, -110) from the cell. After the delay it is shown,
	 * nudges 20 right with bounceIn over 0.2 s and returns linearly over 0.2 s, then waits 5 s, so
	 * the wiggle repeats every 5.4 s. clearActions stops an earlier loop from stacking its moves
	 * onto the new one.
	 */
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
		// Raised after the hand so open dialogs stay drawn above it.
		confirmationBox.bringToFront();
		messageBox.bringToFront();
	}
	
	protected final void hideHand()
	{
		this.mentorHand.setVisible(false);
		this.mentorHand.clearActions();
		this.pointedCell = null;
	}
	
	@Override
	protected final void showMessage(Describable message)
	{
		// Only the hand's animation and visibility change; pointedCell stays set while the message
		// is shown.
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
		// The target stays busy from here until completeTutorial clears it.
		this.board.getTarget().setBusy(true);
		this.fadeInGoalBars();
		this.board.getGroup().clearActions();
		this.board.getGroup().addAction(Actions.sequence(Actions.moveTo(this.boardX, this.boardY, 0.3f)));
		this.playChainView.setTouchable(Touchable.disabled);
		// Demo cells come from cellAt with the same argument order that guide uses, row first.
		BoardCell first = this.board.cellAt(2, 2);
		BoardCell second = this.board.cellAt(4, 2);
		BoardCell third = this.board.cellAt(5, 3);
		this.demoHand.toFront();
		this.confirmationBox.bringToFront();
		this.messageBox.bringToFront();
		this.demoHand.clearActions();
		// Timeline: the hand jumps to (0, 500), appears at 2.5 s and reaches the first cell
		// (offset +50, -280) at 3.2 s. It taps there, then reaches the second cell at 4.1 s and
		// the third at 5.0 s, and the end runnable fires at 6.0 s. Each tap runnable receives its
		// own cell.
		this.demoHand.addAction(Actions.sequence(Actions.alpha(1f), Actions.moveTo(0f, 500f),
				Actions.delay(2.5f), Actions.show(), Actions.moveTo(first.getX() + 50f, first.getY() + -280f, 0.7f),
				Actions.run(new DemoTapFirstRunnable1_1(this, first)), Actions.delay(0.7f),
				Actions.moveTo(second.getX() + 50f, second.getY() + -280f, 0.2f),
				Actions.run(new DemoTapSecondRunnable1_1(this, second)), Actions.delay(0.7f),
				Actions.moveTo(third.getX() + 50f, third.getY() + -280f, 0.2f),
				Actions.run(new DemoTapThirdRunnable1_1(this, third)), Actions.delay(1f),
				Actions.run(new EndDemoRunnable1_1(this))));
	}
	
	void lockBoardAndHideTray()
	{
		// Board taps are blocked and the tray hidden before the closing message appears.
		this.board.getGroup().setTouchable(Touchable.disabled);
		this.playChainView.setVisible(false);
		this.resetSelection();
	}
	
	void setBoardCallback(com.valretia.osiki.events.EventListener callback)
	{
		this.board.setCellTapListener(callback);
	}
	
	void hideResetButton()
	{
		((TextureButton) this.stage.getRoot().findActor("btnResetButton")).setVisible(false);
	}
	
	void dealFirstCombo()
	{
		this.playChain.generateFixed(this.firstCombo);
	}
	
	void hideTrayAndBase()
	{
		this.playChainView.setVisible(false);
		this.tinyScalesBase.setVisible(false);
	}
	
	void hideBoardGroup()
	{
		this.board.getGroup().setVisible(false);
	}
	
	void animateTrayIn()
	{
		this.playChainView.resetScales();
		this.playChainView.clearActions();
		// The tray drops 400 at once, is shown at 2.3 s, starts rising at 3.5 s and is back in
		// place at 4.5 s. Its base fades in from 3.3 s to 3.5 s.
		this.playChainView.addAction(Actions.sequence(Actions.moveBy(0f, -400f), Actions.delay(2.3f),
				Actions.show(), Actions.delay(1.2f), Actions.moveBy(0f, 400f, 1f, Interpolation.circleOut)));
		this.tinyScalesBase.clearActions();
		this.tinyScalesBase.addAction(Actions.sequence(Actions.alpha(0f), Actions.delay(3.3f), Actions.show(),
				Actions.fadeIn(0.2f)));
	}
	
	void showFirstArrow()
	{
		this.firstArrow.clearActions();
		// The arrow appears at (490, 800) at 5.1 s, is fully visible at 5.4 s, starts fading at
		// 10.9 s and is hidden at 11.2 s.
		this.firstArrow.addAction(Actions.sequence(Actions.alpha(0f), Actions.delay(5.1f),
				Actions.moveTo(490f, 800f), Actions.show(), Actions.fadeIn(0.3f), Actions.delay(5.5f),
				Actions.fadeOut(0.3f), Actions.hide()));
	}
	
	void showBoardDelayed()
	{
		// Input stays off here. Later the guide helper re-enables it after a delay.
		this.board.getGroup().setTouchable(Touchable.disabled);
		this.board.getGroup().clearActions();
		// The board group's queue is cleared and then, at 7.3 s, the board drops 50 and fades in,
		// fully visible at 7.8 s.
		this.board.getGroup().addAction(Actions.sequence(Actions.delay(7.3f), Actions.alpha(0f), Actions.moveBy(0f, -50f),
				Actions.show(), Actions.fadeIn(0.5f)));
	}
	
	void showSecondArrow()
	{
		this.secondArrow.clearActions();
		// The arrow appears at (400, 540) at 8.1 s and is hidden at 11.2 s.
		this.secondArrow.addAction(Actions.sequence(Actions.alpha(0f),
				Actions.delay(8.1f), Actions.moveTo(400f, 540f), Actions.show(), Actions.fadeIn(0.3f),
				Actions.delay(2.5f), Actions.fadeOut(0.3f), Actions.hide()));
		// This is added to the board group without clearing, so it must run after
		// showBoardDelayed, whose clearActions would drop it. At 11.8 s the board rises 165,
		// ending 115 above where it started, and at 12.1 s the first message runnable runs.
		this.board.getGroup().addAction(Actions.sequence(Actions.delay(11.8f), Actions.moveBy(0f, 165f, 0.3f),
				Actions.run(new ShowFirstMessageRunnable(this))));
	}
	
	void dealSecondCombo()
	{
		this.playChain.generateFixed(this.secondCombo);
	}
	
	// Places a touch area over the tray slots
	void armTouchArea(com.valretia.osiki.events.EventListener callback)
	{
		this.touchAreaCallback = callback;
		// The area covers the tray with a 10-unit margin. For example, with getHexX(0) = 500 and
		// rightEdge() = 800, x = 490 and width = 320. The height is always 80.
		float x = this.playChainView.getHexX(0) - 10f;
		float y = this.playChainView.topEdge() - 10f;
		float width = this.playChainView.rightEdge() - x + 10f;
		this.touchArea.setPosition(x, y);
		this.touchArea.setHeight(80f);
		this.touchArea.setWidth(width);
		// Brought to the front so it receives touches ahead of the tray.
		this.touchArea.toFront();
		this.touchArea.removeListener(this.touchAreaListener);
		this.touchArea.addListener(this.touchAreaListener);
	}
	
	void dealThirdCombo()
	{
		this.playChain.generateFixed(this.thirdCombo);
	}
	
	void completeTutorial()
	{
		// Releases the busy flag set in playDemonstration before reporting PLAY_COMPLETED.
		this.board.getTarget().setBusy(false);
		this.board.getTarget().report(BoardTarget.Operation.PLAY_COMPLETED);
	}
	

	/**
	 * Each text is built once, when the enum class initializes, with IkiGame.clickName spliced in.
	 * Title and footer are always empty, and getLabel returns the text alone.
	 */
	enum Message implements Describable
	{
		W1
		("Welcome to the first chamber. You'll have to "
				+ com.valretia.osiki.data.IkiGame.clickName
				+ " the board to place these DragonScales on 3 contiguous cells. Close this message to see a demonstration."),

		W2
		("You don't have to " + com.valretia.osiki.data.IkiGame.clickName + " the DragonScales,"
				+ " place them by simply " + com.valretia.osiki.data.IkiGame.clickName + "ing the board.")
				, W3("This DragonScale can only be placed on a cell adjacent to the last scale you played. Note that cells available to play are highlighted as such:"), W4(
				"For the tutorial's sake, please place the DragonScale on the cell I'm pointing to.")
				, W5("This cell is already occupied by a DragonScale. You can't play on an occupied cell."), W6(
				"Good. After placing 3 DragonScales, you'll receive 3 more scales to keep playing. Close this message to place these new DragonScales.")
				, W7("Place the new DragonScales on the empty cells."), W8(
				"That's not a wise play... Place the DragonScales in order to form combinations of 3 DragonScales having the same color.")
				, W9("That would be a valid play. However, for this tutorial I recommend"
				+ " forming a combination with the blue DragonScales that are currently placed on the board. That way you'll collect"
				+ " the 3 scales you're needing to complete this chamber. Try it.")
				, W10("To win, simply form combinations of 3 or more DragonScales having the same color. Close this message to continue the example.")
				, W11("That's all. Close this message and now prepare to play by yourself.");

		public final String text;
		public final String title;
		public final String footer;

		@Override
		public final String getLabel()
		{
			return this.text;
		}

		Message(String text)
		{
			this.text = text;
			this.title = "";
			this.footer = "";
		}
	}

	/**
	 * Each constant's enter performs one step of the script. Steps that place a scale install a
	 * different board listener, and the step that follows is entered through setState.
	 */
	enum State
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
				// Order matters: showBoardDelayed clears the board group's actions, so it must
				// come before showSecondArrow, which appends to that group.
				director.hideResetButton();
				director.dealFirstCombo();
				director.hideTrayAndBase();
				director.hideBoardGroup();
				director.animateTrayIn();
				director.showFirstArrow();
				director.showBoardDelayed();
				director.showSecondArrow();
			}
		},
		_2
		{
			@Override
			public void enter(Director_1_1 director)
			{
				director.dealSecondCombo();
				// The tray area takes its hint listener first, and the W10 message moves on
				// through startGuidedTapsCallback when closed.
				director.armTouchArea(director.trayTapHintCallback);
				director.showMessageWithListener(Message.W10, director.startGuidedTapsCallback);
			}
		},
		_3
		{
			@Override
			public void enter(Director_1_1 director)
			{
				// The first guided taps target (2, 4), (1, 5) and (0, 4) in turn.
				guide(director, director.firstGuidedTapCallback, 2, 4);
			}
		},
		_4
		{
			@Override
			public void enter(Director_1_1 director)
			{
				guide(director, director.secondGuidedTapCallback, 1, 5);
			}
		},
		_5
		{
			@Override
			public void enter(Director_1_1 director)
			{
				guide(director, director.thirdGuidedTapCallback, 0, 4);
			}
		},
		_6
		{
			@Override
			public void enter(Director_1_1 director)
			{
				// The third set of scales is dealt before W6 so it is ready when the message
				// closes.
				director.dealThirdCombo();
				director.showMessageWithListener(Message.W6, director.resumeGuidedTapsCallback);
			}
		},
		_7
		{
			@Override
			public void enter(Director_1_1 director)
			{
				// After the new deal, the guided taps target (3, 3), (4, 4) and (5, 5).
				guide(director, director.fourthGuidedTapCallback, 3, 3);
			}
		},
		_8
		{
			@Override
			public void enter(Director_1_1 director)
			{
				guide(director, director.fifthGuidedTapCallback, 4, 4);
			}
		},
		_9
		{
			@Override
			public void enter(Director_1_1 director)
			{
				guide(director, director.sixthGuidedTapCallback, 5, 5);
			}
		},
		_10
		{
			@Override
			public void enter(Director_1_1 director)
			{
				// The board is locked before W11, and endCallback receives the close of that
				// message.
				director.lockBoardAndHideTray();
				director.showMessageWithListener(Message.W11, director.endCallback);
			}
		};

		public abstract void enter(Director_1_1 director);

		// Points the mentor hand at the cell and lets the board take the tap once the last scale has landed
		static void guide(Director_1_1 director, EventListener step, int row, int column)
		{
			// The listener is installed before the hand moves, so the step is ready before any tap
			// can arrive.
			director.setBoardCallback(step);
			director.animateHandTo(director.board.cellAt(row, column), 0.5f);
			// The 0.5 s delay matches the hand's delay, so taps are enabled when the hand appears.
			// The action is appended without clearing, so it runs alongside any board motion still
			// in progress.
			director.board.getGroup().addAction(Actions.sequence(Actions.delay(0.5f), Actions.touchable(Touchable.enabled)));
		}
	}
}

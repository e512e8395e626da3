/*
 * Runs one board screen of a hex scale-placing game on a libGDX Stage. It finds the layout's
 * actors by name, gathers them with the board, play chain, timer and item deck into boardGroup,
 * and turns board and timer events into animations, scores, item effects and end screens.
 * bindSceneBoard must run first, then setBoard, setPlayChain and the timer and deck setters,
 * before setupBoardLayout starts the chamber intro. A tap goes through onScaleTapped, which fires
 * an armed item, flies the chain's head scale to finishPlacement, or picks scales back up. Shared
 * flags such as pendingItemType, targetCell, bonusBusy and timedOut decide which taps and
 * callbacks still act.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.BoardSnapshot;
import com.valretia.dragonscales.boards.BoardTarget;
import com.valretia.dragonscales.boards.ConfirmPrompt;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.BoardStats;
import com.valretia.dragonscales.boards.GoalBarView;
import com.valretia.dragonscales.boards.GoalBoard;
import com.valretia.dragonscales.boards.LevelInfo;
import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.dragonscales.boards.LevelTimerView;
import com.valretia.dragonscales.boards.MessageBox;
import com.valretia.dragonscales.boards.MessageBoxBig;
import com.valretia.dragonscales.boards.ButtonPanel;
import com.valretia.dragonscales.boards.MoveHistory;
import com.valretia.dragonscales.boards.PlayChain;
import com.valretia.dragonscales.boards.PlayChainView;
import com.valretia.dragonscales.boards.PlayerTitle;
import com.valretia.dragonscales.boards.PrizeSpec;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.boards.VictoryPrizeBox;
import com.valretia.dragonscales.boards.VictoryMessage;
import com.valretia.dragonscales.boards.PanelWidgets;
import com.valretia.dragonscales.a.HexShardEffect;
import com.valretia.dragonscales.a.WaterRipple;
import com.valretia.dragonscales.a.HexGhostEffect;
import com.valretia.dragonscales.a.GoalCaptureEffect;
import com.valretia.dragonscales.a.HexHighlightSet;
import com.valretia.dragonscales.a.HexHighlights;
import com.valretia.dragonscales.a.HexParticleActor;
import com.valretia.dragonscales.a.ShaderHolder;
import com.valretia.dragonscales.a.SparkBurst;
import com.valretia.dragonscales.a.TileMoveAnimator;
import com.valretia.dragonscales.items.BoardItemDeck;
import com.valretia.dragonscales.items.BoardItemDeckView;
import com.valretia.dragonscales.items.InboardStoreWindow;
import com.valretia.dragonscales.items.ItemCard;
import com.valretia.dragonscales.items.ItemCardViews;
import com.valretia.dragonscales.items.ItemType;
import com.valretia.dragonscales.items.SelectItemsWindow;
import com.valretia.dragonscales.items.SelectItemsWindow.Item;
import com.valretia.dragonscales.scenes.SceneBoard;
import com.valretia.osiki.Timers;
import com.valretia.osiki.actors.RainbowAnimation;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.audio.SoundPlayer;
import com.valretia.osiki.assets.SkinLibrary;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.User;
import com.valretia.osiki.events.EventListener;
import com.valretia.osiki.scenes.IKIStageScreen;

import java.util.HashMap;
import java.util.Random;

/**
 * Every widget is kept in a field so the static helpers at the end can reach it through their
 * director argument. Most fields stay null until the setup methods have run, so calling into the
 * director earlier dereferences null.
 */
public class BoardDirector {

	/**
	 * Nearly every widget is found on this stage's root by name and then used at once. findActor
	 * returns null for an unknown name, so a name missing from the loaded layout fails where the
	 * result is first used.
	 */
	final Stage stage;
	SceneBoard sceneBoard = null;
	Board board = null;
	PlayChain playChain = null;
	PlayChainView playChainView = null;
	protected LevelTimer levelTimer = null;
	LevelTimerView levelTimerView = null;
	PrizeSpec award = null;
	ShaderHolder shaderHolder = null;
	BoardItemDeck itemDeck = null;
	BoardItemDeckView itemDeckView = null;
	/**
	 * Holds the board group and most borrowed actors and effects during play. addActor reparents a
	 * stage actor into this group, and detachBoard moves the borrowed ones back to the stage root
	 * before it removes the group.
	 */
	protected final Group boardGroup = new Group();
	final Group overlayGroup = new Group();
	MessageBox messageBox = null;
	MessageBoxBig messageBoxBig = null;
	/**
	 * Item armed by the player and waiting for a target cell. While it is not NONE, the next cell
	 * tap fires the item instead of placing a scale (see onScaleTapped). Both onScaleTapped and
	 * refundPendingItem set it back to NONE.
	 */
	protected ItemType pendingItemType = ItemType.NONE;
	/**
	 * Card the armed item came from. refundPendingItem adds one back to its count, copies that
	 * count into the user's inventory and then resets this to EMPTY.
	 */
	ItemCard pendingItemCard = ItemCard.EMPTY;

	TouchCatchGroup loseWindow = null;
	/**
	 * Set once updateTimer has reported the expiry, so notifyExpired fires a single time per
	 * board; setupBoardLayout clears it for the next board.
	 */
	boolean endShown = false;
	protected VictoryMessage endScreen = null;

	protected HexHighlightSet hexHighlightSet = null;
	protected HexHighlights hexSelection = null;
	protected GoalCaptureEffect goalBurst = null;
	TileMoveAnimator tileAnimator = null;
	HexShardEffect particleEffect = null;
	private SelectItemsWindow itemSelectWindow = null;
	InboardStoreWindow inboardStore = null;

	/**
	 * Only copied into the selection window and the store when setupBoardLayout builds them, so
	 * setItemsEnabled has to run before that setup to take effect.
	 */
	private boolean buyEnabled = false;
	protected ConfirmPrompt confirmationBox = null;
	protected User user = null;
	protected GoalBoard goalBarView = null;
	protected Actor internalGoalBar = null;
	protected Actor internalGoalBarDragon = null;
	protected Actor bonusAttackDragon = null;
	protected Actor itemDeckSelectMessage = null;
	protected Actor itemDeckClickArea = null;
	protected Actor itemDeckTopBar = null;
	protected Actor itemDeckBotBar = null;
	protected Image background = null;
	protected Image dragonHeadBarName = null;
	protected Image dragonHeadBarNameLevel = null;
	protected Image celestialAxe = null;
	protected Image celestialAxeBig = null;
	protected Image celestialAxeBig2 = null;
	protected Image celestialAxeBig3 = null;
	protected Image dragonSlash = null;
	protected Image dragonSlashClaw = null;
	protected Image dragonSlashClaw2 = null;
	protected Image dragonSlashClaw3 = null;
	protected RainbowAnimation berserkAnim = null;
	protected Image slayerSfx = null;
	protected RainbowAnimation powerBlastAnim = null;
	protected Image horizontalSlashSfx = null;
	protected Image verticalSlashSfx = null;
	protected RainbowAnimation rayAnim = null;
	protected Image tinyScalesBase = null;
	/**
	 * Helper cells, one per ScaleKind value, built in setupBoardLayout. animateScalePlacement
	 * indexes them by chain position and flies one as the visible copy of the scale being placed.
	 */
	protected final Array<BoardCell> playChainCells = new Array<>();
	/**
	 * Particle trail for each helper cell; updateEffects moves each visible cell's trail onto it
	 * every frame.
	 */
	protected final ArrayMap<BoardCell, HexParticleActor> cellTrails = new ArrayMap<>();
	final Runnable scaleArrivedTask;
	final EventListener finishPlacementListener;
	/**
	 * Cell that receives the scale in flight, set in onScaleTapped and read and cleared in
	 * finishPlacement; null while nothing is flying. onTimeUp hides it if a flight is cut short.
	 */
	protected BoardCell targetCell = null;
	/**
	 * Chooses the chamber bar height in showBoard (770 instead of 650) and moves the goal bar
	 * fade-in from setupBoardLayout to startPlay.
	 */
	protected boolean tallLayout = false;
	/**
	 * When true, itemsAvailable and openItemSelection both refuse, so no items can be chosen.
	 */
	protected boolean emulating = false;
	/**
	 * Gates the pick-up path in onScaleTapped; with it false, tapping a reacting scale does
	 * nothing.
	 */
	protected boolean canPlace = true;
	/**
	 * Hint text per item type. The target items get a prompt, while BERSERK, HAMMER and MOON_RISE,
	 * which need no cell, get a message describing the result.
	 */
	protected final ArrayMap<ItemType, String> itemHints;

	HexParticleActor victoryPrizeBox;
	HexParticleActor placeHexagon;
	HexParticleActor wellDoneLeft;
	HexParticleActor wellDoneRight;

	HexParticleActor fireworks;
	HexParticleActor fireworks2;
	HexParticleActor fireworks3;
	HexParticleActor moonBarUp;
	HexParticleActor hexPlaced;
	HexParticleActor flameChamber;
	HexParticleActor dragonFlameMouth;
	HexParticleActor useItemFx;
	HexParticleActor useItemSmoke;
	HexParticleActor ray1Sfx;
	HexParticleActor ray2Sfx;
	HexParticleActor meteorTrail;

	/**
	 * Filled with victoryParticle1 to 5 in setupBoardLayout, in that order. onBoardFinished
	 * reparents them into the victory panel and goToNextBoard hands them back to the stage.
	 */
	Array<HexParticleActor> victoryParticles = new Array<>(5);
	Label afterPlayScore;
	Label experienceLabel;
	Label coinsLabel;
	Image congratsDivine;
	Image congratsAwesome;
	Image congratsSupreme;
	Image congratsSuperCombo;
	Image congratsGreat;
	Image screenOverlay;
	Image wellDonePart1;
	Image wellDonePart2;
	Image rune2;
	Image rune2Center;
	Label chamberIdLabel;
	Image timeRunningOut;
	Actor dragonChamberId1;
	Actor dragonChamberId2;
	/**
	 * Makes the time-running-out warning play once per board; setupBoardLayout clears it.
	 */
	boolean timeWarningShown = false;
	Image timerOutOverlay;
	TouchCatchGroup useItemBar;
	TextureButton useItemCancel;
	TextureButton useItemClose;
	TextureButton useItemYes;
	TextureButton useItemNo;
	/**
	 * Card the use-item bar is asking about. onItemCardClicked sets it only when the card can be
	 * used right now, and otherwise leaves it EMPTY.
	 */
	ItemCard selectedItemCard = ItemCard.EMPTY;
	Label useItemLabel;
	HexGhostEffect ghostEffect;
	Image itemFrame;
	/**
	 * Points from chains formed on this board. onBoardFinished adds it to the fifth victory
	 * statistic and resets it; setupBoardLayout also zeroes it.
	 */
	private int pendingScore = 0;
	/**
	 * Per-type copies of the card art and title art used by the use-item bar. Cloning keeps the
	 * originals in the deck and store untouched.
	 */
	ArrayMap<ItemType, Image> itemSlotClones;
	ArrayMap<ItemType, Image> itemTitleClones;
	SparkBurst sparkBurst;
	SoundPlayer soundPlayer;
	SkinLibrary skin;
	/**
	 * Board position after centring in setupBoardLayout; raiseBoard and lowerBoard animate
	 * relative to it instead of to the current position.
	 */
	protected float boardX = 0.0f;
	protected float boardY = 0.0f;

	/**
	 * Expects the layout to be loaded already: imgTinyScalesBase, the tutorial arrows and the
	 * mentor hand are looked up and dereferenced at once.
	 */
	public BoardDirector(Stage stage) {
		this.stage = stage;

		itemHints = new ArrayMap<>();
		itemHints.put(ItemType.SLAYER, "Select a cell on the board to attack the area...");
		itemHints.put(ItemType.SUPER_SLAYER, "Select a cell on the board to attack the area...");
		itemHints.put(ItemType.HORIZONTAL_SLASH, "Select a cell on the board to attack the row...");
		itemHints.put(ItemType.VERTICAL_SLASH, "Select a cell on the board to attack the column...");
		itemHints.put(ItemType.CROSS_SLASH, "Select a cell on the board to attack row and column...");
		itemHints.put(ItemType.RAY, "Select a cell on the board to invoke God's Wrath...");
		itemHints.put(ItemType.BERSERK, "And nothing was left afterwards.");
		itemHints.put(ItemType.HAMMER, "Your previous play has been undone.");
		itemHints.put(ItemType.MOON_RISE, "A little more time... Use it wisely.");

		// Spark effect drawn into boardGroup from the layout's sparkle image; onChainPlaced
		// scatters it behind the praise word.
		sparkBurst = new SparkBurst(boardGroup, stage.getRoot().findActor("imgSparklelight"), 256);

		// Both placement hooks keep this director. animateScalePlacement runs scaleArrivedTask
		// when the flying scale lands on its cell.
		finishPlacementListener = new FinishPlacementCallback(this);
		scaleArrivedTask = new FinishPlacementRunnable(this);

		timedOut = false;
		tinyScalesBase = stage.getRoot().findActor("imgTinyScalesBase");
		// Actions are cleared and alpha forced to 1, so a fade left over from an earlier board
		// cannot keep the chain base transparent.
		tinyScalesBase.clearActions();
		tinyScalesBase.getColor().a = 1f;
		tinyScalesBase.setVisible(true);

		// Tutorial arrows and the mentor hand start hidden. The hand is also made untouchable so
		// it never swallows taps meant for the board.
		Image arrow1 = stage.getRoot().findActor("imgArrow1Tutorial");
		arrow1.clearActions();
		arrow1.setVisible(false);
		Image arrow2 = stage.getRoot().findActor("imgArrow2Tutorial");
		arrow2.clearActions();
		arrow2.setVisible(false);
		Image darkMentorHand = stage.getRoot().findActor("imgDarkMentorHandTutorial");
		darkMentorHand.clearActions();
		darkMentorHand.setTouchable(Touchable.disabled);
		darkMentorHand.setVisible(false);
	}

	/**
	 * Skips the call while a bonus attack runs, so controls stay disabled until the attack ends;
	 * animateBonusTargets re-enables them itself when it finds no target.
	 */
	public final void enableItemControlsIfIdle() {
		if (!bonusBusy) {
			enableItemControls();
		}
	}

	/**
	 * Leaves the controls disabled once the board target is complete, so no item or purchase
	 * starts after the goal is reached. It uses the buyGoldButton field, which setupBoardLayout
	 * assigns.
	 */
	public final void enableItemControls() {
		if (board.isTargetComplete()) {
			return;
		}

		buyGoldButton.setTouchable(Touchable.enabled);
		itemDeckSelectMessage.setTouchable(Touchable.enabled);
		itemDeckClickArea.setTouchable(Touchable.enabled);
		itemDeckView.setTouchable(Touchable.enabled);
	}

	/**
	 * Counterpart of enableItemControls. It runs when a chain forms, when a bonus attack starts
	 * and when the board is finished.
	 */
	private void disableItemControls() {
		buyGoldButton.setTouchable(Touchable.disabled);
		itemDeckSelectMessage.setTouchable(Touchable.disabled);
		itemDeckClickArea.setTouchable(Touchable.disabled);
		itemDeckView.setTouchable(Touchable.disabled);
	}

	/**
	 * Besides the three buttons, it turns touch back on for the whole root. That undoes the
	 * root-wide disable at the start of setupBoardLayout.
	 */
	protected void enableMenuButtons() {
		TextureButton exit = stage.getRoot().findActor("btnExit");
		exit.setTouchable(Touchable.enabled);
		TextureButton reset = stage.getRoot().findActor("btnResetButton");
		reset.setTouchable(Touchable.enabled);
		TextureButton buy = stage.getRoot().findActor("btnBuyGold");
		buy.setTouchable(Touchable.enabled);

		stage.getRoot().setTouchable(Touchable.enabled);
	}

	/**
	 * Touches only the three buttons and leaves root touch as it is, unlike enableMenuButtons.
	 */
	protected final void disableMenuButtons() {
		TextureButton exit = stage.getRoot().findActor("btnExit");
		exit.setTouchable(Touchable.disabled);
		TextureButton reset = stage.getRoot().findActor("btnResetButton");
		reset.setTouchable(Touchable.disabled);
		TextureButton buy = stage.getRoot().findActor("btnBuyGold");
		buy.setTouchable(Touchable.disabled);
	}

	/**
	 * Runs after the item selection window closes. It resumes the timer paused by
	 * openItemSelection, slides the deck bars in and puts one card per chosen item into the deck.
	 * With nothing chosen it hides the deck and shows the select prompt again, so the player can
	 * reopen the window.
	 */
	protected void showSelectedItems() {
		if (user == null) {
			return;
		}

		// Resume the timer once the item selection is done.
		if (levelTimer != LevelTimer.NULL_TIMER) {
			levelTimer.resume();
		}

		// An instant moveBy of -310 followed by +310 over 0.3 s slides each bar in from the left.
		// Each bar ends where it started.
		itemDeckTopBar.clearActions();
		itemDeckTopBar.addAction(Actions.sequence(
			Actions.moveBy(-310f, 0f, 0f),
			Actions.show(),
			Actions.moveBy(310f, 0f, 0.3f)
		));
		itemDeckBotBar.clearActions();
		itemDeckBotBar.addAction(Actions.sequence(
			Actions.moveBy(-310f, 0f, 0f),
			Actions.show(),
			Actions.moveBy(310f, 0f, 0.3f)
		));

		// The first chosen item becomes the anchor for card positions, and count becomes the
		// number of deck slots. NONE entries are skipped, so a selection {NONE, RAY, HAMMER} gives
		// count 2 with RAY first.
		boolean any = false;
		int count = 0;
		Item first = Item.NONE;
		for (int i=0; i < itemSelectWindow.selectedItems.size; ++i) {
			Item item = (Item) itemSelectWindow.selectedItems.get(i);
			if (Item.NONE != item) {
				if (!any) {
					first = item;
				}
				any = true;
				count += 1; // Count of selected items.
			}
		}
		TextureButton buyGoldButton = stage.getRoot().findActor("btnBuyGold");
		// Nothing was chosen: deck and buy button stay hidden, but the menu is unlocked and the
		// prompt stays tappable.
		if (!any) {
			itemDeckView.setVisible(false);
			buyGoldButton.setVisible(false);

			enableMenuButtons();

			itemDeckSelectMessage.setVisible(true);
			itemDeckClickArea.setVisible(true);
			return;
		}

		// The prompt stops taking taps so the window cannot be reopened while the deck is in use.
		// The window's slots are then cleared.
		itemDeckSelectMessage.setTouchable(Touchable.disabled);
		itemDeckClickArea.setTouchable(Touchable.disabled);
		itemSelectWindow.clearSlots();

		itemDeck.setSlots(count);

		itemDeckView.setVisible(true);
		buyGoldButton.setVisible(true);

		// Reposition item icons in deck.
		int slot = 0;
		// Right-hand reference for the card row, narrowing by 90 pixels per card around screen
		// centre 960. For 3 cards: 960 - 3*180/2 + 30 = 720.
		float maxX = (960.0f - ((float)count * 180.0f / 2.0f)) + 30.0f;
		// Offset that carries the first card from its spot in the selection window to maxX. All
		// cards move by the same offset, so they keep their spacing from the first.
		float offscreenX = maxX - (first.deckTop.getX() - 15.0f);
		for (int i=0; i<itemSelectWindow.selectedItems.size; ++i) {
			Item item = (Item) itemSelectWindow.selectedItems.get(i);
			if (Item.NONE == item) {
				continue;
			}

			ItemType type = item.itemType;
			// The card count comes from the user's inventory, and each card reports use through
			// itemCardCallback.
			int inventoryCount = user.getCardCount(type);
			itemDeck.setCard(new ItemCard(type, inventoryCount, itemCardCallback), slot);

			// Each card view snaps to its item's spot in the window (15 and 22 pixels up and
			// left), then slides by offscreenX over 0.3 s into the deck.
			itemDeckView.getCardView(slot).addAction(Actions.sequence(
				Actions.moveTo(item.deckTop.getX() - 15.0f, item.deckTop.getY() - 22.0f),
				Actions.moveBy(offscreenX, 0.0f, 0.3f)
			));

			slot += 1; // Actual card slot position.
		}

		// Moon Rise can only be used on boards with a level timer.
		for (int i = 0; i < itemDeck.getSlotCount(); ++i) {
			ItemCard card = itemDeck.getCard(i);
			if (ItemType.MOON_RISE == card.type) {
				if (LevelTimer.NULL_TIMER != levelTimer) {
					card.activate();
				} else {
					card.deactivate();
				}
			}
		}

		// Enable playable cards for current board state.
		updatePlayableCards();

		enableMenuButtons();
	}

	/**
	 * Must run before setBoard and the other setters, which read the user and sceneBoard.hub
	 * through the fields cached here.
	 */
	public void bindSceneBoard(SceneBoard sceneBoard) {
		this.sceneBoard = sceneBoard;
		user = sceneBoard.getUser();
		assert null != user;

		// Cache soundPlayer.
		soundPlayer = sceneBoard.hub.soundPlayer;

		// Cache skin.
		skin = sceneBoard.hub.skinLoader;
	}

	/**
	 * A null board is ignored and leaves the old one in place. It needs bindSceneBoard first,
	 * because sceneBoard.boardView and sceneBoard.hub are dereferenced below.
	 */
	public final void setBoard(Board board) {
		if (board == null) {
			return;
		}

		this.board = board;
		// The board's own group becomes a child of boardGroup, and every board event is routed to
		// a callback field of this director.
		boardGroup.addActor(board.getGroup());
		board.setCellTapListener(cellTapCallback);
		board.setOnUndo(undoCallback);
		board.setOnStall(stalledCallback);
		board.setOnMove(moveCallback);
		board.setOnHexDestroyed(hexDestroyedCallback);
		board.setOnVictory(completedCallback);


		Label requiredLabel = stage.getRoot().findActor("lblTargetCount");
		Label remainingLabel = stage.getRoot().findActor("lblTargetCount");

		// Target scales meter bar.
		Image targetBar = stage.getRoot().findActor("imgTargetBar");

		// The checkmark animation comes from the scene's board view, not from the stage layout.
		RainbowAnimation checkmarkAnimation = sceneBoard.boardView.goalCheckAnimation;

		Image cover = stage.getRoot().findActor("imgCoverTarget");

		// Goal icons per scale kind.
		HashMap<ScaleKind, Image> goalImages = new HashMap<>();
		goalImages.put(ScaleKind.RED, stage.getRoot().findActor("imgRedGoal"));
		goalImages.put(ScaleKind.BLUE, stage.getRoot().findActor("imgBlueGoal"));
		goalImages.put(ScaleKind.GREEN, stage.getRoot().findActor("imgGreenGoal"));
		goalImages.put(ScaleKind.MAGENTA, stage.getRoot().findActor("imgVioletGoal"));
		goalImages.put(ScaleKind.ORANGE, stage.getRoot().findActor("imgOrangeGoal"));
		goalImages.put(ScaleKind.PINK, stage.getRoot().findActor("imgPinkGoal"));
		goalImages.put(ScaleKind.ANY, stage.getRoot().findActor("imgAnygoal"));

		// Target icons per scale kind.
		HashMap<ScaleKind, Image> targetImages = new HashMap<>();
		targetImages.put(ScaleKind.RED, stage.getRoot().findActor("imgRedTarget"));
		targetImages.put(ScaleKind.BLUE, stage.getRoot().findActor("imgBlueTarget"));
		targetImages.put(ScaleKind.GREEN, stage.getRoot().findActor("imgGreenTarget"));
		targetImages.put(ScaleKind.MAGENTA, stage.getRoot().findActor("imgVioletTarget"));
		targetImages.put(ScaleKind.ORANGE, stage.getRoot().findActor("imgOrangeTarget"));
		targetImages.put(ScaleKind.PINK, stage.getRoot().findActor("imgPinkTarget"));
		targetImages.put(ScaleKind.ANY, stage.getRoot().findActor("imgAnygoal"));

		// Meter bar regions per scale kind.
		TextureAtlas atlasBoard = sceneBoard.hub.assets.getAtlas(Atlas.BOARD);
		// One meter bar region per scale kind from the BOARD atlas; ANY uses the grey bar.
		HashMap<ScaleKind, AtlasRegion> bars = new HashMap<>();
		bars.put(ScaleKind.RED, atlasBoard.findRegion("goalredbar"));
		bars.put(ScaleKind.BLUE, atlasBoard.findRegion("goalbluebar"));
		bars.put(ScaleKind.GREEN, atlasBoard.findRegion("gaolgreenbar"));
		bars.put(ScaleKind.MAGENTA, atlasBoard.findRegion("gaolvioletbar"));
		bars.put(ScaleKind.ORANGE, atlasBoard.findRegion("gaolorangebar"));
		bars.put(ScaleKind.PINK, atlasBoard.findRegion("goalpinkbar"));
		bars.put(ScaleKind.ANY, atlasBoard.findRegion("goalgraybar"));

		AtlasRegion barRegionForeground = atlasBoard.findRegion("goalbasebar");
		AtlasRegion barRegionBackground = atlasBoard.findRegion("goalbrownbar");

		// Actual view for goal board, passed to GoalBoard core instance.
		GoalBarView goalBarView;
		goalBarView = new GoalBarView();

		goalBarView.setRequiredLabel(requiredLabel);
		goalBarView.setRemainingLabel(remainingLabel);
		goalBarView.setBarImage(targetBar);
		goalBarView.setCheckmarkAnimation(checkmarkAnimation);
		goalBarView.setCoverImage(cover);
		goalBarView.setGoalImages(goalImages);
		goalBarView.setTargetImages(targetImages);
		goalBarView.setBaseBarRegion(barRegionForeground);
		goalBarView.setBackBarRegion(barRegionBackground);
		goalBarView.setBarRegions(bars);
		goalBarView.setSoundPlayer(soundPlayer);
		// The GoalBoard wraps the configured view and sits in boardGroup. The board target then
		// reports progress through it.
		GoalBoard goalBoard = new GoalBoard(goalBarView);

		boardGroup.addActor(goalBoard);
		this.goalBarView = goalBoard;

		board.getTarget().setView(this.goalBarView);

		internalGoalBar = stage.getRoot().findActor("imgInternalGoalBar");
		internalGoalBar.setTouchable(Touchable.disabled);
		internalGoalBar.setVisible(true);
		internalGoalBar.clearActions();

		// The dragon art is picked by 1-based level, e.g. level 0 looks up
		// imgInternalGoalBarDragon1.
		internalGoalBarDragon = stage.getRoot().findActor(String.format("imgInternalGoalBarDragon%d", user.getLevel() + 1));
		internalGoalBarDragon.setTouchable(Touchable.disabled);
		internalGoalBarDragon.setVisible(true);
		internalGoalBarDragon.clearActions();

		// The copy for the bonus attack goes into the stage root, not boardGroup, at the dragon's
		// position and hidden. detachBoard removes it explicitly.
		bonusAttackDragon = (Image) IKIStageScreen.cloneActor(internalGoalBarDragon);
		bonusAttackDragon.setName("imgInternalGoalBarDragonForBonusAttack");
		bonusAttackDragon.setTouchable(Touchable.disabled);
		bonusAttackDragon.setPosition(internalGoalBarDragon.getX(), internalGoalBarDragon.getY());
		bonusAttackDragon.setVisible(false);
		stage.addActor(bonusAttackDragon);
		bonusAttackDragon.clearActions();

		dragonHeadBarName = stage.getRoot().findActor("imgDragonHeadBarName");
		dragonHeadBarName.setTouchable(Touchable.disabled);
		dragonHeadBarName.setVisible(true);
		dragonHeadBarName.clearActions();

		String regionName = String.format("imgDragonHeadBarName%d", user.getLevel() + 1);
		dragonHeadBarNameLevel = stage.getRoot().findActor(regionName);
		dragonHeadBarNameLevel.setTouchable(Touchable.disabled);
		dragonHeadBarNameLevel.setVisible(true);
		dragonHeadBarNameLevel.clearActions();

		itemDeckTopBar = stage.getRoot().findActor("imgItemDeckTopBar");
		itemDeckTopBar.clearActions();
		itemDeckBotBar = stage.getRoot().findActor("imgItemDeckBotBar");
		itemDeckBotBar.clearActions();
		itemDeckSelectMessage = stage.getRoot().findActor("imgItemDeckSelectMessage");
		itemDeckSelectMessage.clearActions();

		// An invisible, drawable-less actor of 970 by 162 at (478, 15) that catches taps over the
		// deck prompt. setupBoardLayout attaches the select listener, and detachBoard removes
		// both.
		itemDeckClickArea = new Actor();
		itemDeckClickArea.setName("imgItemDeckSelectMessageClickArea");
		itemDeckClickArea.setPosition(478f, 15f);
		itemDeckClickArea.setWidth(970f);
		itemDeckClickArea.setHeight(162f);
		boardGroup.addActor(itemDeckClickArea);

		// Highlights for legal target cells, drawn into the board's own group so they move with
		// it.
		hexHighlightSet = new HexHighlightSet(
			this.board.getGroup(),
			stage.getRoot().findActor("imgBaseHexagonEmptyAvailable")
		);

		// Shard and explosion effect over the board grid, sized from the board's row and column
		// count.
		particleEffect = new HexShardEffect(
			boardGroup,
			this.board.getCells(),
			this.board.getRowCount(), this.board.getColumnCount(),
			this.sceneBoard.boardView.shardsSfxAnimation, this.sceneBoard.boardView.expHexSfxAnimation
		);

		// Slash items.
		celestialAxe = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgSfxCelestialAxe"));
		celestialAxe.setName("imgSfxCelestialAxe");
		boardGroup.addActor(celestialAxe);
		celestialAxe.setVisible(false);
		celestialAxeBig = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgItemSFXAxe"));
		celestialAxeBig.setName("imgSfxCelestialAxeBig");
		boardGroup.addActor(celestialAxeBig);
		celestialAxeBig.setVisible(false);
		celestialAxeBig2 = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgItemSFXAxe"));
		celestialAxeBig2.setName("imgSfxCelestialAxeBig2");
		boardGroup.addActor(celestialAxeBig2);
		celestialAxeBig2.setVisible(false);
		celestialAxeBig3 = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgItemSFXAxe"));
		celestialAxeBig3.setName("imgSfxCelestialAxeBig3");
		boardGroup.addActor(celestialAxeBig3);
		celestialAxeBig3.setVisible(false);
		dragonSlash = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgSfxDragonSlash"));
		dragonSlash.setName("imgSfxDragonSlashClone");
		boardGroup.addActor(dragonSlash);
		dragonSlash.setVisible(false);
		dragonSlashClaw = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgItemSFXSlash"));
		dragonSlashClaw.setName("imgSfxDragonSlashClawClone");
		boardGroup.addActor(dragonSlashClaw);
		dragonSlashClaw.setVisible(false);
		dragonSlashClaw2 = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgItemSFXSlash"));
		dragonSlashClaw2.setName("imgSfxDragonSlashClawClone2");
		boardGroup.addActor(dragonSlashClaw2);
		dragonSlashClaw2.setVisible(false);
		dragonSlashClaw3 = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgItemSFXSlash"));
		dragonSlashClaw3.setName("imgSfxDragonSlashClawClone3");
		boardGroup.addActor(dragonSlashClaw3);
		dragonSlashClaw3.setVisible(false);

		// Copied animations have setHideWhenFinished(false), so they do not hide themselves at the
		// end; the action sequences that play them decide when they vanish.
		berserkAnim = RainbowAnimation.copyAnimation(this.sceneBoard.boardView.itemBerserkSfxAnimation, "sfxBerserkBigAnim", 0.5f);
		boardGroup.addActor(berserkAnim);
		berserkAnim.setVisible(false);
		berserkAnim.setHideWhenFinished(false);

		powerBlastAnim = RainbowAnimation.copyAnimation(this.sceneBoard.boardView.dragonSlayerSfxAnimation, "sfxPowerBlast", 0.02f);
		boardGroup.addActor(powerBlastAnim);
		powerBlastAnim.setVisible(false);
		powerBlastAnim.setHideWhenFinished(false);

		slayerSfx = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgSfxDragonMeteor"));
		slayerSfx.setName("sfxSlayerClone");
		slayerSfx.setVisible(false);
		boardGroup.addActor(slayerSfx);

		horizontalSlashSfx = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgSfxDragonSlash"));
		horizontalSlashSfx.setName("sfxAvengerHorizontal");
		boardGroup.addActor(horizontalSlashSfx);
		horizontalSlashSfx.setVisible(false);

		verticalSlashSfx = (Image) IKIStageScreen.cloneActor(stage.getRoot().findActor("imgSfxDragonSlash"));
		verticalSlashSfx.setName("sfxAvengerVertical");
		boardGroup.addActor(verticalSlashSfx);
		verticalSlashSfx.setVisible(false);

		rayAnim = RainbowAnimation.copyAnimation(this.sceneBoard.boardView.raySfxAnimation, "sfxRay", 0.09f);
		boardGroup.addActor(rayAnim);
		rayAnim.setVisible(false);
		rayAnim.setHideWhenFinished(false);
	}

	/**
	 * Every bar restarts from alpha 0, so repeated calls replay the fade. The target is refreshed
	 * first so the bar shows current progress.
	 */
	protected final void fadeInGoalBars() {
		goalBarView.setVisible(true);
		board.getTarget().refresh();
		internalGoalBar.setVisible(true);
		internalGoalBar.addAction(Actions.sequence(
			Actions.alpha(0f), Actions.fadeIn(1.0f)
		));
		// Also fade in internal bar's dragon.
		internalGoalBarDragon.setVisible(true);
		internalGoalBarDragon.addAction(Actions.sequence(
			Actions.alpha(0f), Actions.fadeIn(1.0f)
		));
		dragonHeadBarNameLevel.setVisible(true);
		dragonHeadBarNameLevel.addAction(Actions.sequence(
			Actions.alpha(0f), Actions.fadeIn(1.0f)
		));
		dragonHeadBarName.setVisible(true);
		dragonHeadBarName.addAction(Actions.sequence(
			Actions.alpha(0f), Actions.fadeIn(0.4f)
		));
		// The capture effect is built once, 1.6 s after the first fade-in. Later calls see the
		// field set and skip it.
		if (goalBurst == null) {
			dragonHeadBarName.addAction(Actions.sequence(Actions.delay(1.6f), Actions.run(new CreateGoalBurstRunnable(this))));
		}
	}

	/**
	 * Uses board and sceneBoard without null checks for the highlights and tile animator, so
	 * setBoard and bindSceneBoard must already have run. The chain notifies the view, and the
	 * view's fly-back reports to flyBackDoneCallback.
	 */
	public final void setPlayChain(PlayChain playChain) {
		this.playChain = playChain;
		PlayChainView view;
		view = new PlayChainView();
		view.setName("playChainView");
		view.toFront();
		view.setCallback(flyBackDoneCallback);
		boardGroup.addActor(view);
		this.playChainView = view;
		this.playChain.addListener(playChainView);
		if (board != null) {
			board.setChain(playChain);
		}

		// Selection highlights are sized to the chain length and drawn over the board group.
		hexSelection = new HexHighlights(
			boardGroup,
			stage.getRoot().findActor("imgBaseHexagonSelected"),
			this.playChain.getSize(),
			this.sceneBoard.hub.assets.getAtlas(IkiGame.commonAtlas),
			board.getGroup()
		);
		tileAnimator = new TileMoveAnimator(boardGroup, board.getCells(), board.getRowCount(), board.getColumnCount(), playChainView);

		Image baseHex = stage.getRoot().findActor("imgBaseHexagonSelected");
		ghostEffect = new HexGhostEffect(
			baseHex, this.playChain.getSize(), boardGroup
		);
	}

	/**
	 * A null timer is ignored. NULL_TIMER is stored but gets no view or listener, while the hub
	 * always receives the stored timer. The view reads shaderHolder, so setShaderHolder should
	 * come first.
	 */
	public final void setLevelTimer(LevelTimer levelTimer) {
		if (levelTimer == null) {
			return;
		}
		this.levelTimer = levelTimer;
		if (LevelTimer.NULL_TIMER != levelTimer) {
			LevelTimerView timerView = new LevelTimerView(stage.getRoot(), shaderHolder);
			boardGroup.addActor(timerView);
			levelTimerView = timerView;
			this.levelTimer.addListener(levelTimerView);
			levelTimer.setListener(levelTimerCallback);
		}

		sceneBoard.hub.setLevelTimer(this.levelTimer);
	}

	/**
	 * Builds the card view templates from layout images and one card image per item type, then
	 * lets the deck notify its new view.
	 */
	public final void setItemDeck(BoardItemDeck itemDeck) {
		this.itemDeck = itemDeck;

		ItemCardViews cardViews = new ItemCardViews();

		cardViews.frameImage = stage.getRoot().findActor("imgCardEmptySlot");
		cardViews.iconImage = stage.getRoot().findActor("imgCardUnpurchasedSlot");
		cardViews.counterTab = stage.getRoot().findActor("imgCardSlotCounterTab");

		cardViews.countLabel = stage.getRoot().findActor("lblCardItemCount");

		cardViews.itemImages = new ArrayMap<>();
		cardViews.itemImages.put(ItemType.NONE, stage.getRoot().findActor("imgCardEmptySlot"));
		cardViews.itemImages.put(ItemType.HORIZONTAL_SLASH, stage.getRoot().findActor(Item.HORIZONTAL_SLASH.imageName));
		cardViews.itemImages.put(ItemType.VERTICAL_SLASH, stage.getRoot().findActor(Item.VERTICAL_SLASH.imageName));
		cardViews.itemImages.put(ItemType.CROSS_SLASH, stage.getRoot().findActor(Item.CROSS_SLASH.imageName));
		cardViews.itemImages.put(ItemType.SLAYER, stage.getRoot().findActor(Item.SLAYER.imageName));
		cardViews.itemImages.put(ItemType.SUPER_SLAYER, stage.getRoot().findActor(Item.SUPER_SLAYER.imageName));
		cardViews.itemImages.put(ItemType.RAY, stage.getRoot().findActor(Item.RAY.imageName));
		cardViews.itemImages.put(ItemType.BERSERK, stage.getRoot().findActor(Item.BERSERK.imageName));
		cardViews.itemImages.put(ItemType.HAMMER, stage.getRoot().findActor(Item.HAMMER.imageName));
		cardViews.itemImages.put(ItemType.MOON_RISE, stage.getRoot().findActor(Item.MOON_RISE.imageName));

		// For every ItemType, including NONE, this builds a hidden slot clone and title clone.
		// onItemCardClicked and detachBoard look them up for every type, so none may be missing.
		itemSlotClones = new ArrayMap<>();
		itemTitleClones = new ArrayMap<>();
		for (ItemType type : ItemType.values()) {
			Image slotImage = (Image) cardViews.itemImages.get(type);
			slotImage = (Image) IKIStageScreen.cloneActor(slotImage);
			slotImage.setName(type + "_clonedForBeforeUseWindow");
			boardGroup.addActor(slotImage);
			slotImage.setVisible(false);
			itemSlotClones.put(type, slotImage);

			Image nameImage;
			Group root = stage.getRoot();
			// Title art is chosen per type; NONE reuses the meteor title so it still gets a clone.
			switch (type) {
				case SLAYER:
					nameImage = root.findActor("imgInboardStoreTitleDragonMeteor");
					break;
				case RAY:
					nameImage = root.findActor("imgInboardStoreTitleGodsWrath");
					break;
				case HORIZONTAL_SLASH:
					nameImage = root.findActor("imgInboardStoreTitleDragonSlash");
					break;
				case VERTICAL_SLASH:
					nameImage = root.findActor("imgInboardStoreTitleCelestialAxe");
					break;
				case CROSS_SLASH:
					nameImage = root.findActor("imgInboardStoreTitleTheAvenger");
					break;
				case SUPER_SLAYER:
					nameImage = root.findActor("imgInboardStoreTitlePowerBlast");
					break;
				case MOON_RISE:
					nameImage = root.findActor("imgInboardStoreTitleMoonrise");
					break;
				case HAMMER:
					nameImage = root.findActor("imgInboardStoreTitleSacredHammer");
					break;
				case BERSERK:
					nameImage = root.findActor("imgInboardStoreTitleBerserk");
					break;
				case NONE:
					nameImage = root.findActor("imgInboardStoreTitleDragonMeteor");
					break;
				default:
					nameImage = root.findActor("");
					break;
			}

			Image nameClone = (Image) IKIStageScreen.cloneActor(nameImage);
			nameClone.setName(type + "_clonedNameForBeforeUseWindow");
			boardGroup.addActor(nameClone);
			nameClone.setVisible(false);
			itemTitleClones.put(type, nameClone);
		}

		BoardItemDeckView deckView = new BoardItemDeckView(cardViews, itemDeckCallback);
		boardGroup.addActor(deckView);
		this.itemDeckView = deckView;

		this.itemDeck.addListener(this.itemDeckView);
	}

	public final void setAward(PrizeSpec award) {
		if (award == null) {
			return;
		}
		this.award = award;
	}

	public final void setShaderHolder(ShaderHolder shaderHolder) {
		if (shaderHolder == null) {
			return;
		}
		this.shaderHolder = shaderHolder;
	}

	/**
	 * Only stores the flag; see buyEnabled for when it is read.
	 */
	public final void setItemsEnabled(boolean enable) {
		buyEnabled = enable;
	}

	/**
	 * The score is zero-padded to nine digits, e.g. 1234 shows as EXPERIENCE: 000001234.
	 */
	public final void updateExperienceLabel() {
		experienceLabel.setText(String.format("EXPERIENCE: %09d", user.getScore()));
	}

	public final void updateCoinsLabel() {
		coinsLabel.setText(String.format("x %d", user.getCoins()));
	}

	/**
	 * Plays the chamber intro over a hidden board. ShowBoardRunnable is started from the label's
	 * sequence once the label starts fading.
	 */
	protected void showBoard() {
		itemDeckSelectMessage.setTouchable(Touchable.disabled);
		itemDeckClickArea.setTouchable(Touchable.disabled);

		// The timer is started and then paused at once, so its view is set up but no time passes
		// during the intro; startPlay starts it for real.
		if (LevelTimer.NULL_TIMER != levelTimer) {
			assert null != levelTimer;
			levelTimer.start(Timers.TimerMode.DEFAULT);
			levelTimer.pause();
		}

		float barY = tallLayout ? 770.0f : 650.0f;

		dragonChamberId1.clearActions();
		dragonChamberId1.setVisible(false);
		// Starts at x = -30 and moves by 30 over 0.4 s to rest at x = 0. After a 2 s hold,
		// ChamberIntroDoneRunnable runs.
		dragonChamberId1.setPosition(-690f + 660f, barY - 270.0f);
		dragonChamberId1.toFront();

		dragonChamberId2.clearActions();
		dragonChamberId2.setVisible(false);
		dragonChamberId2.setPosition(-690f + 660f, barY - 230.0f);

		dragonChamberId1.addAction(Actions.sequence(
				Actions.show(),
				Actions.moveBy(30f, 0, 0.4f),
				Actions.run(new DragonFireChamberSound(this)),
				Actions.delay(2.0f),
				Actions.run(new ChamberIntroDoneRunnable(this))
		));

		chamberIdLabel.setVisible(false);
		// Level and sublevel are shown 1-based: level 0, sublevel 2 reads CHAMBER 1-3.
		chamberIdLabel.setText(String.format("CHAMBER %d-%d", user.getLevel() + 1, user.getSublevel() + 1));
		chamberIdLabel.invalidate();
		chamberIdLabel.setFontScale(1.5f);
		chamberIdLabel.clearActions();
		// Centres the label horizontally on 960 using the width measured after the new text and
		// font scale.
		chamberIdLabel.setPosition(960.0f - (chamberIdLabel.getWidth() / 2.0f), barY - 22.0f);
		chamberIdLabel.setColor(Color.WHITE);

		flameChamber.setPosition(0f, barY);
		flameChamber.restart();

		dragonFlameMouth.setPosition(150f, barY + 40f);
		dragonFlameMouth.restart();

		board.getGroup().setVisible(false);
		Color normalColor = new Color(216f / 255f, 199f / 255f, 178f / 255f, 1.0f);
		chamberIdLabel.toFront();
		// The label waits 0.25 s, appears white, tints to the beige normal colour over 1 s and
		// holds 0.7 s. Then the fade-out and ShowBoardRunnable start together, because a run
		// action inside parallel fires at once.
		chamberIdLabel.addAction(Actions.sequence(
		    Actions.delay(0.25f),
			Actions.color(Color.WHITE),
			Actions.show(),
			Actions.color(normalColor, 1f),
			Actions.delay(0.7f),
			Actions.parallel(
				Actions.fadeOut(0.5f),
				Actions.delay(0.5f),
				Actions.run(new ShowBoardRunnable(this))
			)
		));
		dragonFlameMouth.toFront();
	}

	/**
	 * Shows the board and starts the level timer that showBoard left paused, then lets the deck
	 * prompt take taps. In the tall layout the goal bars fade in only now.
	 */
	protected void startPlay() {
		board.getGroup().setVisible(true);
		levelTimer.start(Timers.TimerMode.DEFAULT);
		itemDeckSelectMessage.setTouchable(Touchable.enabled);
		itemDeckClickArea.setTouchable(Touchable.enabled);
		if (tallLayout) {
			fadeInGoalBars();
		}
	}

	/**
	 * Empty here; the base director shows no hints.
	 */
	protected void updateHints() {
	}

	/**
	 * Empty here; detachBoard calls it as its last step.
	 */
	protected void cleanup() {
	}

	/**
	 * Lays out one board: centres it, borrows and resets layout actors, dresses the background for
	 * the level, and builds message boxes, windows and helper cells. It ends by starting the
	 * intro. Root input is disabled first and only re-enabled by enableMenuButtons at the end.
	 */
	public void setupBoardLayout() {
		pendingScore = 0;

		// Disable user input
		stage.getRoot().setTouchable(Touchable.disabled);

		// Center the board on screen.
		{
			// Hex cells are 97 pixels apart across and 114 high. Odd rows give (rows/2 + 1) * 114,
			// even rows give rows/2 * 114 + 57. For 8 columns and 5 rows: ox = 776, oy = 342, so
			// the board sits at (572, 467).
			float ox = board.getColumnCount() * 97.0f;
			int rows = board.getRowCount();
			float oy;
			if (rows % 2 == 1) {
				oy = (float)(rows / 2 + 1) * 114.0f;
			} else {
				oy = (float)(rows / 2) * 114.0f + 57.0f;
			}
			board.setPosition(960.0f - ox / 2.0f, 638.0f - oy / 2.0f);

			// The centred position is kept so raiseBoard and lowerBoard can move relative to it.
			boardX = board.getGroup().getX();
			boardY = board.getGroup().getY();
		}

		if (board == null) {
			Gdx.app.log("Director", "Null board!");
		} else if (null == board.getChain()) {
			Gdx.app.log("Director", "Null board playChain!");
		} else {
			// Restrictions are applied only when the board has a chain.
			board.applyRestrictions();
		}

		// The shared screen overlay starts hidden and untouchable and serves as the template for
		// several overlay clones below.
		screenOverlay = stage.getRoot().findActor("imgScreenOverlay");
		screenOverlay.setTouchable(Touchable.disabled);
		screenOverlay.setVisible(false);
		screenOverlay.clearActions();

		Image darkMentor = stage.getRoot().findActor("imgDarkMentorHand");
		assert null != darkMentor;
		darkMentor.setVisible(false);
		darkMentor.setTouchable(Touchable.disabled);
		darkMentor.clearActions();

		wellDonePart1 = stage.getRoot().findActor("imgWellDonePart1");
		wellDonePart1.setTouchable(Touchable.disabled);
		wellDonePart1.setVisible(false);
		wellDonePart1.clearActions();

		wellDonePart2 = stage.getRoot().findActor("imgWellDonePart2");
		wellDonePart2.setTouchable(Touchable.disabled);
		wellDonePart2.setVisible(false);
		wellDonePart2.clearActions();

		rune2 = stage.getRoot().findActor("imgRune2");
		rune2.setTouchable(Touchable.disabled);
		rune2.setVisible(false);
		rune2.clearActions();

		rune2Center = stage.getRoot().findActor("imgRune2center");
		rune2Center.setTouchable(Touchable.disabled);
		rune2Center.setVisible(false);
		rune2Center.clearActions();

		// addActor reparents these four from the stage root into boardGroup; detachBoard moves
		// them back.
		boardGroup.addActor(wellDonePart1);
		boardGroup.addActor(wellDonePart2);
		boardGroup.addActor(rune2);
		boardGroup.addActor(rune2Center);

		chamberIdLabel = stage.getRoot().findActor("lblChamberId");
		chamberIdLabel.setTouchable(Touchable.disabled);
		chamberIdLabel.setVisible(false);
		boardGroup.addActor(chamberIdLabel);
		chamberIdLabel.clearActions();

		// Time warning overlay
		timeRunningOut = stage.getRoot().findActor("imgTimeRunningOut");
		timeRunningOut.clearActions();
		timeRunningOut.setTouchable(Touchable.disabled);
		timeRunningOut.setVisible(false);
		timeWarningShown = false;

		// Time out overlay
		timerOutOverlay = (Image) IKIStageScreen.cloneActor(screenOverlay);
		timerOutOverlay.setName("timerOutOverlay");
		timerOutOverlay.setTouchable(Touchable.disabled);
		timerOutOverlay.setVisible(false);
		timerOutOverlay.clearActions();
		boardGroup.addActor(timerOutOverlay);

		// Background decoration for the current level.
		int levelNumber = user.getLevel() + 1;
		String backgroundId = String.format("imgBackground%d", levelNumber);
		background = stage.getRoot().findActor(backgroundId);
		if (1 == levelNumber) {
			Image bg1_down = stage.getRoot().findActor("imgDecoradoFondo1a");
			bg1_down.setPosition(-100f, -20f);
			bg1_down.toBack();
			bg1_down.setVisible(true);
			HexParticleActor water2 = stage.getRoot().findActor("bg1_down_water");
			water2.setPosition(190f, 20f);
			water2.toBack();
			water2.restart();

			HexParticleActor water1 = stage.getRoot().findActor("bg1_water");
			water1.setPosition(200f, 790f);
			water1.toBack();
			water1.restart();
		} else if (2 == levelNumber) {
			Image box1 = stage.getRoot().findActor("imgDecoradoFondo2a");
			Image cabinet1 = stage.getRoot().findActor("imgDecoradoFondo2b");
			Image cabinet2 = stage.getRoot().findActor("imgDecoradoFondo2c");
			box1.setVisible(true);
			cabinet1.setVisible(true);
			cabinet2.setVisible(true);
			box1.clearActions();
			// The pivot is the box's top-right corner. Each 5.2 s cycle rotates +1, -2 and +1
			// degree, returning to the start so the sway never drifts.
			box1.setOrigin(box1.getWidth(), box1.getHeight());
			box1.addAction(Actions.sequence(
				Actions.forever(Actions.sequence(
					Actions.rotateBy(+1.0f, 1.0f), Actions.rotateBy(-2.0f, 3.2f), Actions.rotateBy(+1.0f, 1.0f)
				))
			));

			HexParticleActor candle = stage.getRoot().findActor("candle");
			candle.setPosition(70f, 1010f);
			candle.toFront();
			candle.restart();

			// The second cabinet is shown with the others and then hidden again.
			cabinet2.setVisible(false);
			cabinet1.toFront();
		} else if (3 == levelNumber) {
			// Level 3 hides its background image and uses a ripple fog layer instead. The fog is
			// built once, added to the stage root and found by name on later setups.
			background.setVisible(false);
			Image left = stage.getRoot().findActor("imgDecoradoFondo3a");
			left.toBack();
			left.setPosition(-80f, 0f);
			left.setVisible(true);

			Image right = stage.getRoot().findActor("imgDecoradoFondo3b");
			right.toBack();
			right.setPosition(27f, -12f);
			right.setVisible(true);

			TextureAtlas atlas = sceneBoard.hub.assets.getAtlas(Atlas.BOARD);
			AtlasRegion layer1 = atlas.findRegion("fondo3");
			WaterRipple fog = stage.getRoot().findActor("fogLayer");
			if (fog == null) {
				fog = new WaterRipple(layer1);
				fog.setName("fogLayer");
				stage.addActor(fog);
			}
			fog.setVisible(true);
			fog.toBack();
		} else if (4 == levelNumber) {
			Image bg1 = stage.getRoot().findActor("imgDecoradoFondo4a");
			Image bg2 = stage.getRoot().findActor("imgDecoradoFondo4b");
			Image bg3 = stage.getRoot().findActor("imgDecoradoFondo4c");
			Image bg4 = stage.getRoot().findActor("imgDecoradoFondo4d");
			Image bg5 = stage.getRoot().findActor("imgDecoradoFondo4e");
			Image bg6 = stage.getRoot().findActor("imgDecoradoFondo4f");
			Image bg7 = stage.getRoot().findActor("imgDecoradoFondo4g");
			bg1.setVisible(true);
			bg2.setVisible(true);
			bg3.setVisible(true);
			bg4.setVisible(true);
			bg5.setVisible(true);
			bg6.setVisible(true);
			bg7.setVisible(true);

			bg1.setTouchable(Touchable.disabled);
			bg2.setTouchable(Touchable.disabled);
			bg3.setTouchable(Touchable.disabled);
			bg4.setTouchable(Touchable.disabled);
			bg5.setTouchable(Touchable.disabled);
			bg6.setTouchable(Touchable.disabled);
			bg7.setTouchable(Touchable.disabled);

			bg7.clearActions();
			// Pivot at the bottom-right corner. Each 5.2 s cycle rotates +0.5, -1 and +0.5 degree,
			// so the net turn is zero.
			bg7.setOrigin(bg7.getWidth(), 0f);
			bg7.addAction(Actions.sequence(
				Actions.forever(Actions.sequence(
					Actions.rotateBy(+0.5f, 1.0f), Actions.rotateBy(-1.0f, 3.2f), Actions.rotateBy(+0.5f, 1.0f)
				))
			));

			bg3.clearActions();
			bg3.setOrigin(0f, 0f);
			bg3.addAction(Actions.sequence(
					Actions.forever(Actions.sequence(
							Actions.rotateBy(+0.5f, 1.0f), Actions.rotateBy(-1.0f, 3.2f), Actions.rotateBy(+0.5f, 1.0f)
					))
			));

			// Opposite phase with a 4.5 s cycle (0.8 + 2.9 + 0.8), so bg3 and bg4 never sway in
			// step.
			bg4.clearActions();
			bg4.setOrigin(0f, 0f);
			bg4.addAction(Actions.sequence(
					Actions.forever(Actions.sequence(
							Actions.rotateBy(-0.5f, 0.8f), Actions.rotateBy(+1.0f, 2.9f), Actions.rotateBy(-0.5f, 0.8f)
					))
			));
		} else if (5 == levelNumber) {
			HexParticleActor lava = stage.getRoot().findActor("lava");
			lava.setPosition(1770f, 800f);
			lava.toBack();
			lava.restart();

			HexParticleActor smoke1 = stage.getRoot().findActor("smoke1");
			smoke1.setPosition(322f, 112f);
			smoke1.toBack();
			smoke1.restart();

			HexParticleActor smoke2 = stage.getRoot().findActor("smoke2");
			smoke2.setPosition(1570f, 150f);
			smoke2.toBack();
			smoke2.restart();

			HexParticleActor smoke3 = stage.getRoot().findActor("smoke3");
			smoke3.setPosition(1690f, 150f);
			smoke3.toBack();
			smoke3.restart();

			HexParticleActor smoke4 = stage.getRoot().findActor("smoke4");
			smoke4.setPosition(570f, 355f);
			smoke4.toBack();
			smoke4.restart();
		} else if (6 == levelNumber) {
			HexParticleActor snow = stage.getRoot().findActor("snow");
			snow.setPosition(0f, 1200f);
			snow.toBack();
			snow.restart();
		} else if (7 == levelNumber) {
			HexParticleActor fancyBg = stage.getRoot().findActor("fancyBg7");
			fancyBg.setPosition(960f, 0f);
			fancyBg.toBack();
			fancyBg.restart();
		} else if (8 == levelNumber) {
			HexParticleActor rain = stage.getRoot().findActor("rain");
			rain.setPosition(0f, 1200f);
			rain.toBack();
			rain.restart();
		}

		// Runs for every level; each branch above only adds decoration in front of this base
		// image.
		background.setTouchable(Touchable.disabled);
		background.toBack();
		background.setVisible(true);

		dragonHeadBarNameLevel.setY(210f);
		// Centres the level name on x = 96 using its preferred width.
		dragonHeadBarNameLevel.setX(96f - dragonHeadBarNameLevel.getPrefWidth() / 2f);

		TouchCatchGroup miniMentor;
		Label miniMentorLabel;
		TextureButton miniMentorButton;

		Image bar = stage.getRoot().findActor("imgBar");
		bar.toFront();
		bar.setVisible(true);
		Image bar_separator1 = stage.getRoot().findActor("imgBarSeparator1");
		bar_separator1.setVisible(true);
		Image bar_separator2 = stage.getRoot().findActor("imgBarSeparator2");
		bar_separator2.setVisible(true);
		Image bar_flag = stage.getRoot().findActor("imgBarFlag");
		bar_flag.toFront();
		bar_flag.setVisible(true);
		Image bar_coin = stage.getRoot().findActor("imgBarCoin");
		bar_coin.toFront();
		bar_coin.setVisible(true);

		coinsLabel = stage.getRoot().findActor("lblCoins");
		coinsLabel.toFront();
		coinsLabel.setVisible(true);

		Label currentLevelLabel = stage.getRoot().findActor("lblCurrentLevel");
		currentLevelLabel.toFront();
		currentLevelLabel.setVisible(true);

		experienceLabel = stage.getRoot().findActor("lblExperience");
		experienceLabel.toFront();
		experienceLabel.setVisible(true);

		Label usernameLabel = stage.getRoot().findActor("lblUsername");
		usernameLabel.toFront();
		usernameLabel.setVisible(true);

		Image tinyScales = stage.getRoot().findActor("imgTinyScalesBase");
		// The chain view lines up with the tiny scales base; animateScalePlacement later starts
		// flights from that base's y.
		playChainView.alignToImage(tinyScales);
		playChainView.toFront();

		miniMentor = stage.getRoot().findActor("groupMiniDarkMentorWindow");
		miniMentorLabel = stage.getRoot().findActor("lblMiniDarkMentorInfo");
		miniMentorButton = stage.getRoot().findActor("btnMiniDarkMentorClose");
		miniMentorLabel.setAlignment(Align.top, Align.left);
		miniMentorLabel.setPosition(807f, 690f);

		// Expects no clone from an earlier setup; detachBoard does not remove this one.
		assert null == stage.getRoot().findActor("overlayMsgBoxCloned");
		Image overlayMsgCloned = (Image) IKIStageScreen.cloneActor(screenOverlay);
		overlayMsgCloned.setName("overlayMsgBoxCloned");
		overlayMsgCloned.setTouchable(Touchable.disabled);
		overlayMsgCloned.setVisible(false);
		boardGroup.addActor(overlayMsgCloned);

		// The small mentor box gets its own overlay clone; the big box below gets none.
		messageBox = new MessageBox(
			new ButtonPanel(
				miniMentor,
				miniMentorLabel,
				miniMentorButton,
				overlayMsgCloned
			)
		);
		boardGroup.addActor(messageBox);

		TouchCatchGroup bigMentor = stage.getRoot().findActor("groupBigDarkMentorWindow");
		Label bigMentorLabel = stage.getRoot().findActor("lblBigDarkMentorText");
		TextureButton bigMentorButton = stage.getRoot().findActor("btnBigDarkMentorClose");
		bigMentorLabel.setAlignment(Align.top, Align.left);
		messageBoxBig = new MessageBoxBig(
			stage,
			new ButtonPanel(
				bigMentor,
				bigMentorLabel,
				bigMentorButton, null
			)
		);
		boardGroup.addActor(messageBoxBig);

		// The listeners added here are the same field instances that detachBoard removes.
		TextureButton btnExit = stage.getRoot().findActor("btnExit");
		btnExit.addListener(exitListener);
		btnExit.toFront();
		btnExit.setVisible(true);

		TextureButton btnReset = stage.getRoot().findActor("btnResetButton");
		btnReset.addListener(resetListener);
		btnReset.setVisible(true);

		TextureButton btnBuyGold = stage.getRoot().findActor("btnBuyGold");
		btnBuyGold.addListener(buyGoldListener);
		btnBuyGold.setVisible(true);

		itemDeckSelectMessage.setTouchable(Touchable.enabled);
		itemDeckSelectMessage.addListener(selectItemsListener);
		itemDeckClickArea.setTouchable(Touchable.enabled);
		itemDeckClickArea.addListener(selectItemsListener);

		loseWindow = stage.getRoot().findActor("groupLoseWindowGroup");
		((TextureButton) stage.getRoot().findActor("btnLoseExit")).addListener(loseExitListener);
		((TextureButton) stage.getRoot().findActor("btnLoseRetry")).addListener(loseRetryListener);

		// The selection window and in-board store exist only with a user; the store also gets the
		// selection window.
		if (user != null) {
			ItemsSelectedCallback onSelected = new ItemsSelectedCallback(this);
			itemSelectWindow = new SelectItemsWindow(stage, user, onSelected);
			itemSelectWindow.setBuyEnabled(buyEnabled);
		}
		if (user != null) {
			inboardStore = new InboardStoreWindow(this, stage, user, itemSelectWindow, soundPlayer);
			inboardStore.setBuyEnabled(buyEnabled);
		}
		Image overlay;
		overlay = (Image) IKIStageScreen.cloneActor(screenOverlay);
		overlay.setName("overlayconfirmationWindowCloned");
		overlay.setTouchable(Touchable.disabled);
		overlay.setVisible(false);
		boardGroup.addActor(overlay);
		// Reset prompt built from layout widgets with its own overlay clone; onBoardStalled shows
		// it.
		confirmationBox = new ConfirmPrompt(
			stage.getRoot().findActor("groupWindowBoardConfirmation"),
			stage.getRoot().findActor("btnWindowBoardConfirmationYes"),
			stage.getRoot().findActor("btnWindowBoardConfirmationNo"),
			stage.getRoot().findActor("lblWindowBoardConfirmationMessage"),
			overlay
		);

		endShown = false;

		if (user != null) {
			currentLevelLabel.setText(String.format("%d-%d", user.getLevel() + 1, user.getSublevel() + 1));
			updateCoinsLabel();
			String labelText = String.format("%s, %s", user.getName(), PlayerTitle.titleFor(user.getScore()));
			usernameLabel.setText(labelText);
			updateExperienceLabel();

			currentLevelLabel.setPosition(145f, 1110f);
			coinsLabel.setPosition(393f, 1135f);
			experienceLabel.setPosition(1361f, 1140f);
			usernameLabel.setPosition(664f, 1139f);

			// Victory page
			stage.getRoot().findActor("groupVictoryWindowGroup").setVisible(false);
			victoryPrizeBox = stage.getRoot().findActor("fancyVictoryPrizeBox");
			victoryPrizeBox.setPosition(960f, 500f);
			victoryPrizeBox.setVisible(false);
			victoryPrizeBox.clearActions();
			placeHexagon = stage.getRoot().findActor("fancyPlaceHexagon");
			placeHexagon.setVisible(false);
			boardGroup.addActor(placeHexagon);
			placeHexagon.clearActions();
			wellDoneLeft = stage.getRoot().findActor("wellDoneToLeft");
			wellDoneLeft.setPosition(960f, 500f);
			wellDoneLeft.setVisible(false);
			wellDoneLeft.clearActions();
			wellDoneRight = stage.getRoot().findActor("wellDoneToRight");
			wellDoneRight.setPosition(960f, 500f);
			wellDoneRight.setVisible(false);
			wellDoneRight.clearActions();

			fireworks = stage.getRoot().findActor("fireworks");
			fireworks.setPosition(960f, 500f);
			fireworks.setVisible(false);
			fireworks2 = stage.getRoot().findActor("fireworks2");
			fireworks2.setPosition(960f, 500f);
			fireworks2.setVisible(false);
			fireworks3 = stage.getRoot().findActor("fireworks3");
			fireworks3.setPosition(960f, 500f);
			fireworks3.setVisible(false);

			moonBarUp = stage.getRoot().findActor("moonbarup");
			moonBarUp.setPosition(960f, 500f);
			moonBarUp.setVisible(false);
			moonBarUp.clearActions();
			// Particles are collected in order 1 to 5, so onBoardFinished can reach particle i at
			// index i - 1.
			for (int i=1; i<=5; ++i) {
				HexParticleActor particles = stage.getRoot().findActor(String.format("victoryParticle%d", i));
				particles.setVisible(false);
				victoryParticles.add(particles);
			}
			hexPlaced = stage.getRoot().findActor("hexPlaced");
			hexPlaced.setPosition(960f, 500f);
			hexPlaced.setVisible(false);
			boardGroup.addActor(hexPlaced);
			hexPlaced.clearActions();

			flameChamber = stage.getRoot().findActor("flameChamber");
			flameChamber.setPosition(960f, 500f);
			flameChamber.setVisible(false);
			flameChamber.clearActions();

			afterPlayScore = stage.getRoot().findActor("lblAfterPlayScore");
			afterPlayScore.clearActions();
			afterPlayScore.setVisible(false);
			congratsDivine = stage.getRoot().findActor("imgCongratsDivine");
			congratsAwesome = stage.getRoot().findActor("imgCongratsAwesome");
			congratsSupreme = stage.getRoot().findActor("imgCongratsSupreme");
			congratsSuperCombo = stage.getRoot().findActor("imgCongratsSuperCombo");
			congratsGreat = stage.getRoot().findActor("imgCongratsGreat");

			boardGroup.addActor(afterPlayScore);
			boardGroup.addActor(congratsDivine);
			boardGroup.addActor(congratsAwesome);
			boardGroup.addActor(congratsSupreme);
			boardGroup.addActor(congratsSuperCombo);
			boardGroup.addActor(congratsGreat);
			afterPlayScore.setTouchable(Touchable.disabled);
			congratsDivine.setTouchable(Touchable.disabled);
			congratsAwesome.setTouchable(Touchable.disabled);
			congratsSupreme.setTouchable(Touchable.disabled);
			congratsSuperCombo.setTouchable(Touchable.disabled);
			congratsGreat.setTouchable(Touchable.disabled);
			congratsDivine.clearActions();
			congratsAwesome.clearActions();
			congratsSupreme.clearActions();
			congratsSuperCombo.clearActions();
			congratsGreat.clearActions();

			useItemBar = stage.getRoot().findActor("groupGroupUseItemBar");
			useItemBar.clearActions();
			useItemBar.setVisible(false);
			boardGroup.addActor(useItemBar);

			useItemCancel = stage.getRoot().findActor("btnUseItemCancel");
			useItemClose = stage.getRoot().findActor("btnUseItemClose");
			useItemYes = stage.getRoot().findActor("btnUseItemYes");
			useItemNo = stage.getRoot().findActor("btnUseItemNo");

			useItemLabel = stage.getRoot().findActor("lblUseItem");
			useItemLabel.setAlignment(Align.left);
			useItemLabel.setFontScale(1.f);
			useItemLabel.setWidth(680f);
			useItemLabel.setPosition(653f, 92f);

			useItemCancel.setPosition(1200f, 34f);
			useItemYes.setPosition(1020f, 34f);
			useItemNo.setPosition(1220f, 34f);
			useItemClose.setPosition(1220f, 34f);

			// Each listener is removed before it is added, so repeated setups leave one copy per
			// button.
			useItemCancel.removeListener(useItemCancelListener);
			useItemCancel.addListener(useItemCancelListener);
			useItemClose.removeListener(useItemCloseListener);
			useItemClose.addListener(useItemCloseListener);
			useItemYes.removeListener(useItemYesListener);
			useItemYes.addListener(useItemYesListener);
			useItemNo.removeListener(useItemNoListener);
			useItemNo.addListener(useItemNoListener);

			// All goal bars start hidden; fadeInGoalBars reveals them, either at the end of this
			// method or in startPlay.
			goalBarView.setVisible(false);
			internalGoalBar.setVisible(false);
			internalGoalBarDragon.setVisible(false);
			dragonHeadBarName.setVisible(false);
			dragonHeadBarNameLevel.setVisible(false);

			itemFrame = stage.getRoot().findActor("imgItemFrame");
			boardGroup.addActor(itemFrame);
			itemFrame.setVisible(false);
			itemFrame.clearActions();

			// One hidden, untouchable helper cell per ScaleKind, placed 140 pixels apart from x =
			// 0 and named from 1. Each gets a trail particle.
			float px = 0.0f;
			int i = 0;
			TextureAtlas atlas = sceneBoard.hub.assets.getAtlas(IkiGame.commonAtlas);
			for (ScaleKind kind : ScaleKind.values()) {

				++i;

				BoardCell cell = new BoardCell();
				cell.setKind(kind);
				cell.setName(String.format("hexScalesForTutorialPlayChain%d", i));
				cell.setVisible(false);
				cell.setPosition(px, 0.0f);
				cell.setTouchable(Touchable.disabled);
				px += 140.0f;

				playChainCells.add(cell);
				boardGroup.addActor(cell);

				HexParticleActor trail = new HexParticleActor(
					"data/particles/hexTrailToBoard", atlas
				);
				trail.setName(new StringBuilder("hexTrailToBoard").append(i).toString());
				boardGroup.addActor(trail);
				trail.setPosition(960f, 500f);
				trail.setVisible(false);

				cellTrails.put(cell, trail);
			}

			Image text = stage.getRoot().findActor("imgCombineAtLeast4");
			// Centres the hint horizontally, shifted 25 pixels right and 40 pixels below the chain
			// base. It is visible only in level 7.
			text.setPosition((1920 - text.getWidth()) / 2 + 25, tinyScalesBase.getY() - 40);
			text.setVisible(levelNumber == 7);
			text.clearActions();

			Image dark = stage.getRoot().findActor("imgDarkMentorHand");
			assert null != dark;
			dark.clearActions();
			dark.setVisible(false);

			// Each bonus and hammer image is looked up by name first and built from the BOARD2
			// atlas only when absent. Later setups reuse the actor already on the stage.
			bonusAttack = stage.getRoot().findActor(String.format("imgBonusAttack%d", user.getLevel() + 1));
			if (bonusAttack == null) {
				TextureAtlas a = sceneBoard.hub.assets.getAtlas(Atlas.BOARD2);
				assert null != a.findRegion(String.format("dragonchamber%d", 1 + user.getLevel()));
				Image image = new Image(a.findRegion(String.format("dragonchamber%d", 1 + user.getLevel())));
				image.setName(String.format("imgBonusAttack%d", user.getLevel() + 1));
				image.setPosition(289f, 309f);
				image.setVisible(false);
				image.setTouchable(Touchable.enabled);
				stage.addActor(image);
				bonusAttack = image;
			}
			bonusAttack.clearActions();

			bonusAttackShine = stage.getRoot().findActor("imgBonusAttackShine");
			if (bonusAttackShine == null) {
				TextureAtlas a = sceneBoard.hub.assets.getAtlas(Atlas.BOARD2);
				assert null != a.findRegion("bonusattackshine");
				bonusAttackShine = new Image(a.findRegion("bonusattackshine"));
				bonusAttackShine.setName("imgBonusAttackShine");
				bonusAttackShine.setPosition(289f, 309f);
				bonusAttackShine.setVisible(false);
				bonusAttackShine.setTouchable(Touchable.enabled);
				stage.addActor(bonusAttackShine);
			}
			bonusAttackShine.clearActions();

			dragonChamberId1 = stage.getRoot().findActor("imgDragonChamberID1");
			if (dragonChamberId1 == null) {
				TextureAtlas a = sceneBoard.hub.assets.getAtlas(Atlas.BOARD2);
				assert null != a.findRegion("dragonchamberid1");
				dragonChamberId1 = new Image(a.findRegion("dragonchamberid1"));
				dragonChamberId1.setName("imgDragonChamberID1");
				dragonChamberId1.setPosition(289f, 309f);
				dragonChamberId1.setVisible(false);
				dragonChamberId1.setTouchable(Touchable.disabled);
				stage.addActor(dragonChamberId1);
			}
			dragonChamberId1.clearActions();

			dragonChamberId2 = stage.getRoot().findActor("imgDragonChamberID2");
			if (dragonChamberId2 == null) {
				TextureAtlas a = sceneBoard.hub.assets.getAtlas(Atlas.BOARD2);
				assert null != a.findRegion("dragonchamberid2");
				dragonChamberId2 = new Image(a.findRegion("dragonchamberid2"));
				dragonChamberId2.setName("imgDragonChamberID2");
				dragonChamberId2.setPosition(289f, 309f);
				dragonChamberId2.setVisible(false);
				dragonChamberId2.setTouchable(Touchable.disabled);
				stage.addActor(dragonChamberId2);
			}
			dragonChamberId2.clearActions();

			dragonFlameMouth = stage.getRoot().findActor("dragonFlameMouth");
			dragonFlameMouth.setVisible(false);

			useItemFx = stage.getRoot().findActor("useItem");
			useItemFx.setVisible(false);

			useItemSmoke = stage.getRoot().findActor("useItemSmoke");
			useItemSmoke.setVisible(false);

			ray1Sfx = stage.getRoot().findActor("ray1sfx");
			ray1Sfx.setVisible(false);
			boardGroup.addActor(ray1Sfx);
			ray2Sfx = stage.getRoot().findActor("ray2sfx");
			ray2Sfx.setVisible(false);
			boardGroup.addActor(ray2Sfx);
			meteorTrail = stage.getRoot().findActor("meteorTrail");
			meteorTrail.setVisible(false);
			boardGroup.addActor(meteorTrail);

			hammerSfx = stage.getRoot().findActor("hammerItemSFX");
			if (hammerSfx == null) {
				TextureAtlas a = sceneBoard.hub.assets.getAtlas(Atlas.BOARD2);
				assert null != a.findRegion("hammersfx");
				hammerSfx = new Image(a.findRegion("hammersfx"));
				hammerSfx.setName("hammerItemSFX");
				hammerSfx.setPosition(780f, 329f);
				hammerSfx.setVisible(false);
				hammerSfx.setTouchable(Touchable.enabled);
				stage.addActor(hammerSfx);
			}
			hammerSfx.clearActions();

			hammerGlowSfx = stage.getRoot().findActor("hammerItemGlowSFX");
			if (hammerGlowSfx == null) {
				TextureAtlas a = sceneBoard.hub.assets.getAtlas(Atlas.BOARD2);
				assert null != a.findRegion("hammersfxglow");
				hammerGlowSfx = new Image(a.findRegion("hammersfxglow"));
				hammerGlowSfx.setName("hammerItemGlowSFX");
				hammerGlowSfx.setPosition(755f, 299f);
				hammerGlowSfx.setVisible(false);
				hammerGlowSfx.setTouchable(Touchable.enabled);
				stage.addActor(hammerGlowSfx);
			}
			hammerGlowSfx.clearActions();

			hammerSfxOverlay = stage.getRoot().findActor("hammerItemSFXOverlay");
			if (hammerSfxOverlay == null) {
				hammerSfxOverlay = (Image) IKIStageScreen.cloneActor(screenOverlay);
				hammerSfxOverlay.setName("hammerItemSFXOverlay");
				hammerSfxOverlay.setTouchable(Touchable.enabled);
				hammerSfxOverlay.setVisible(false);
				stage.addActor(hammerSfxOverlay);
			}
			hammerSfxOverlay.clearActions();

			// These fields are assigned only here and only with a user; enableItemControls and
			// disableItemControls read buyGoldButton.
			resetButton = stage.getRoot().findActor("btnResetButton");
			buyGoldButton = stage.getRoot().findActor("btnBuyGold");
		}

		// The deck stays hidden during the intro. In the normal layout the goal bars fade in now;
		// the tall layout waits for startPlay.
		hideItemDeck();
		showBoard();

		if (!tallLayout) {
			fadeInGoalBars();
		}

		// Deck bars and prompt appear only when itemsAvailable allows items.
		boolean willUseItems = itemsAvailable();
		itemDeckTopBar.setVisible(willUseItems);
		itemDeckBotBar.setVisible(willUseItems);
		itemDeckSelectMessage.setVisible(willUseItems);
		itemDeckClickArea.setVisible(willUseItems);

		enableMenuButtons();
	}

	protected final void hideItemDeck() {
		if (user == null) {
			return;
		}

		itemDeckView.setVisible(false);
		TextureButton buyGoldButton = stage.getRoot().findActor("btnBuyGold");
		buyGoldButton.setVisible(false);
	}

	/**
	 * Removing first means the group is added once and on top of the stage. The board group is
	 * added again because detachBoard does not touch it.
	 */
	public final void attachBoard() {
		if (boardGroup != null) {
			boardGroup.remove();
		}

		boardGroup.addActor(board.getGroup());
		stage.addActor(boardGroup);
	}

	/**
	 * Undoes setupBoardLayout. It removes the listeners, disposes the selection window and puts
	 * every borrowed actor back on the stage root. The borrowed actors must survive the removal of
	 * boardGroup, because the next board finds them again by name.
	 */
	public void detachBoard() {
		if (boardGroup != null) {
			boardGroup.remove();
			((TextureButton) stage.getRoot().findActor("btnExit")).removeListener(exitListener);
			((TextureButton) stage.getRoot().findActor("btnResetButton")).removeListener(resetListener);
			((TextureButton) stage.getRoot().findActor("btnBuyGold")).removeListener(buyGoldListener);
			((TextureButton) stage.getRoot().findActor("btnLoseExit")).removeListener(loseExitListener);
			((TextureButton) stage.getRoot().findActor("btnLoseRetry")).removeListener(loseRetryListener);
			itemDeckSelectMessage.removeListener(selectItemsListener);
			itemDeckClickArea.removeListener(selectItemsListener);

			itemSelectWindow.dispose();
			inboardStore.removeItemViews();
			if (endScreen != null) {
				endScreen.detach();
			}

			if (messageBox != null) {
				// The message boxes' content returns to the stage root before the boxes themselves
				// are removed.
				stage.addActor(messageBox.content);
				messageBox.remove();
			}
			if (messageBoxBig != null) {
				stage.addActor(messageBoxBig.content);
				messageBoxBig.remove();
			}

			if (confirmationBox != null) {
				confirmationBox.detach(stage.getRoot());
			}

			if (messageBoxBig != null) {
				messageBoxBig.removeLabel();
			}

			if (levelTimerView != null) {
				levelTimerView.hide(stage.getRoot());
			}

			stage.addActor(afterPlayScore);
			stage.addActor(congratsDivine);
			stage.addActor(congratsAwesome);
			stage.addActor(congratsSupreme);
			stage.addActor(congratsSuperCombo);
			stage.addActor(congratsGreat);
			stage.addActor(wellDonePart1);
			stage.addActor(wellDonePart2);
			stage.addActor(rune2);
			stage.addActor(rune2Center);
			stage.addActor(useItemBar);
			stage.addActor(chamberIdLabel);
			stage.addActor(placeHexagon);
			stage.addActor(itemFrame);

			// The per-type clones are removed outright; each setItemDeck call makes new ones.
			for (ItemType type : ItemType.values()) {
				itemSlotClones.get(type).remove();
				itemTitleClones.get(type).remove();
			}

			useItemCancel.removeListener(useItemCancelListener);
			useItemClose.removeListener(useItemCloseListener);
			useItemYes.removeListener(useItemYesListener);
			useItemNo.removeListener(useItemNoListener);

			itemDeckClickArea.remove();

			for (HexParticleActor particle : victoryParticles) {
				particle.setVisible(false);
			}

			victoryPrizeBox.setVisible(false);
			stage.addActor(hexPlaced);

			stage.addActor(ray1Sfx);
			stage.addActor(ray2Sfx);
			stage.addActor(meteorTrail);

			bonusAttackDragon.remove();
			goalBarView.dispose();
		}
		cleanup();
	}

	/**
	 * Attack cards need the chain at its start and scales on the board. Hammer needs the chain at
	 * its start and an undo. A board with no moves left turns both kinds on regardless; other card
	 * types are not changed here.
	 */
	protected final void updatePlayableCards() {
		for (int i = 0; i < itemDeck.getSlotCount(); ++i) {
			ItemCard card = itemDeck.getCard(i);
			switch (card.type) {
				case BERSERK:
				case SLAYER:
				case SUPER_SLAYER:
				case HORIZONTAL_SLASH:
				case VERTICAL_SLASH:
				case CROSS_SLASH:
				case RAY:
					// Attack items need an idle play chain and scales on the board.
					if (playChain.atStart() && !board.isCleared()) {
						card.activate();
					} else {
						card.deactivate();
					}
					// A stalled board always allows items.
					if (board.noMovesLeft()) {
						card.activate();
					}
					break;
				// Hammer follows the same rule as attacks, but it needs an undo instead of scales
				// on the board.
				case HAMMER:
					if (playChain.atStart() && board.hasUndo()) {
						card.activate();
					} else {
						card.deactivate();
					}
					// A stalled board always allows items.
					if (board.noMovesLeft()) {
						card.activate();
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Only the attack items have a sound here; BERSERK, HAMMER and MOON_RISE stay silent.
	 */
	protected final void playItemSound(ItemType type) {
		switch (type) {
			case SLAYER:
				soundPlayer.play(RainbowSound.ItemSlayer);
				break;
			case SUPER_SLAYER:
				soundPlayer.play(RainbowSound.ItemSuperSlayer);
				break;
			case HORIZONTAL_SLASH:
			case VERTICAL_SLASH:
			case CROSS_SLASH:
				soundPlayer.play(RainbowSound.ItemSlash);
				break;
			case RAY:
				soundPlayer.play(RainbowSound.ItemRay);
				break;
			default:
				break;
		}
	}

	/**
	 * A tap takes one of three paths in order: fire an armed item on the cell, place the chain's
	 * current scale if the cell can take it, or pick scales back up if the cell is reacting. Taps
	 * that match none are ignored.
	 */
	protected void onScaleTapped(BoardCell cell) {
		// When an item is used, the pending ItemType must be reset to NONE
		if (ItemType.NONE != pendingItemType) {
			playItemEffect(cell);
			playItemSound(pendingItemType);
			// The type is copied because the field is reset just below, while ItemPlacementTask
			// runs 0.5 s later and still needs it.
			final ItemType item = pendingItemType;
			board.getGroup().addAction(Actions.sequence(
				Actions.delay(0.5f),
				Actions.run(new ItemPlacementTask(this, item, cell))
			));
			pendingItemType = ItemType.NONE;
			hideItemBar();
			showItemDeck();
			return;
		}

		// Place the current scale of the play chain on the tapped cell.
		if (board.canPlay(cell)) {
			// Board input stays off while the scale flies; finishPlacement turns it back on.
			board.getGroup().setTouchable(Touchable.disabled);
			// The pivot is the centre of the 122 by 114 hex, so the squash pulse shrinks it around
			// its middle.
			cell.setOrigin(122f / 2f, 114f / 2f);
			cell.addAction(Actions.sequence(
				Actions.scaleTo(0.8f, 0.8f, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f)
			));
			ghostEffect.flash(cell);
			soundPlayer.play(RainbowSound.PlaceScale);
			targetCell = cell;
			animateScalePlacement(cell.getX(), cell.getY());
			return;
		}

		// Otherwise pick the tapped scale back up.
		if (canPlace && board.isReacting(cell)) {
			soundPlayer.play(RainbowSound.CancelScale);

			// Input is turned off during the undo; afterScalesFlewBack is one of the places that
			// turns it back on.
			board.getGroup().setTouchable(Touchable.disabled);

			board.undoTo(cell);
			hexHighlightSet.hideAll();
			hexSelection.showAt(board.getReacting());
			updatePlayableCards();
		}
	}

	/**
	 * Runs when a scale has landed. It plays the landing particle, commits the play, refreshes
	 * highlights and cards, and clears targetCell. Board input stays off if a bonus attack is
	 * running.
	 */
	protected final void finishPlacement() {
		BoardCell placed = targetCell;
		assert null != placed;

		// The offsets put the particle near the middle of the placed hex.
		hexPlaced.setPosition(placed.getX() + 70f, placed.getY() + 60f);
		hexPlaced.toFront();
		hexPlaced.restart();

		ghostEffect.flash(placed);
		board.tryPlay(placed);

		// Show new legal moves.
		hexHighlightSet.showAt(board.getFlashing());
		hexSelection.showAt(board.getReacting());

		updatePlayableCards();
		if (!bonusBusy && !inBonusAttack) {
			board.getGroup().setTouchable(Touchable.enabled);
		}
		targetCell = null;
	}

	/**
	 * Does nothing once the chain is complete. The flying copy is the helper cell at the chain
	 * position, so that position must be below the number of ScaleKind values.
	 */
	protected final void animateScalePlacement(float x, float y) {
		boolean isComplete = playChain.isComplete();
		if (isComplete) {
			return;
		}

		// Fly the head scale of the play chain to the target cell.
		PlayChain chain = playChain;
		int headIndex = chain.getPosition();
		float px = playChainView.getHexX(headIndex);

		// Show a particle trail, attached to the hex cell.
		BoardCell cell = playChainCells.get(headIndex);
		HexParticleActor trail = cellTrails.get(cell);
		trail.clearActions();
		// The trail starts at the chain slot, offset to the scale's centre; updateEffects then
		// keeps it on the moving cell.
		trail.setPosition(((px - 12f) + 60.0f), (tinyScalesBase.getY() + 10f) + 30.0f);
		trail.toFront();

		cell.toFront();
		cell.setKind(chain.currentKind());
		cell.clearActions();
		// The helper hides, shrinks to 0.78 and jumps to the chain slot, then reappears.
		// HideChainScaleRunnable runs next. Over 0.3 s it flies to the target while growing to
		// full size, then runs scaleArrivedTask and hides.
		cell.addAction(Actions.sequence(
		    Actions.hide(),
            Actions.scaleTo(0.78f, 0.78f),
            Actions.moveTo((px - 12f), (tinyScalesBase.getY() + 10f)),
			Actions.show(),
			Actions.run(new HideChainScaleRunnable(this, headIndex, trail)),
			Actions.parallel(
				Actions.moveTo(x, y, 0.3f),
                Actions.scaleTo(1.0f, 1.0f, 0.3f)
			),
			Actions.run(scaleArrivedTask),
			Actions.hide()
		));
	}

	/**
	 * Handles a move that formed chains: it locks item controls, plays the capture effect per
	 * group and resets the cleared cells. It then scores the move, shows the praise word and
	 * points above the cleared area, and may start a bonus attack.
	 */
	protected final void onChainPlaced(MoveHistory lastMove) {

		// Item controls stay disabled after any chain forms; other code must enable them again.
		if (lastMove.getGroups().size > 0) {
			soundPlayer.play(RainbowSound.FormChain);
			disableItemControls();
		}

		for (Object chain : lastMove.getGroups()) {
			goalBurst.showPieces((Array) chain);
		}

		// Reset the state of every cleared cell.
		for (Object item : lastMove.getItems()) {
			BoardCell cell = (BoardCell) item;
			cell.resetState();
			if (cell.isLocked()) {
				cell.unlock(false);
			}
			if (cell.isSelected()) {
				cell.setSelected(false);
			}
		}

		// The leftmost and rightmost cleared cells set the horizontal centre for the praise and
		// points.
		if (lastMove.getItems().size > 0) {
			BoardCell left = null;
			BoardCell right = null;
			for (Object item : lastMove.getItems()) {
				BoardCell area = (BoardCell) item;
				if (null == left) {
					left = area;
				} else if (area.getX() < left.getX()) {
					left = area;
				}
				if (null == right) {
					right = area;
				} else if (area.getX() > right.getX()) {
					right = area;
				}
			}

			Image description = null;
			int points = 0;
			// More than two groups in one move score 200 per group, e.g. 3 groups give 600, and
			// always try a bonus attack. Otherwise points depend on cells cleared: under 4 gives
			// 100, 4 gives 250, 5 gives 350, 6 gives 500 and 7 or more give 700. Only 6 and above
			// try a bonus attack.
			if (lastMove.getGroups().size > 2) {
				// Several chains in a single move.
				description = congratsSuperCombo;
				points += (200 * lastMove.getGroups().size);
				tryBonusAttack();
			} else {
				int pieceCount = lastMove.getItems().size;
				if (pieceCount < 4) {
					points += 100;
				} else if (pieceCount < 5) {
					description = congratsGreat;
					points += 250;
				} else if (pieceCount < 6) {
					description = congratsDivine;
					points += 350;
				} else if (pieceCount < 7) {
					description = congratsSupreme;
					points += 500;
					tryBonusAttack();
				} else {
					description = congratsAwesome;
					points += 700;
					tryBonusAttack();
				}
			}

			afterPlayScore.setText(String.format("+%d", points));
			user.addScore(points);
			// Points go to the user at once and also into pendingScore for the victory statistics.
			pendingScore += points;

			updateExperienceLabel();

			// Midpoint from the left edge of the leftmost cell to the right edge of the rightmost
			// cell.
			float cx = (left.getX() + right.getX() + right.getWidth()) / 2.0f;

			if (null != description) {
				if (description == congratsGreat) {
					soundPlayer.play(RainbowSound.VoiceGreat);
				} else if (description == congratsAwesome) {
					soundPlayer.play(RainbowSound.VoiceAwesome);
				} else if (description == congratsSupreme) {
					soundPlayer.play(RainbowSound.VoiceSupreme);
				} else if (description == congratsDivine) {
					soundPlayer.play(RainbowSound.VoiceDivine);
				} else if (description == congratsSuperCombo) {
					soundPlayer.play(RainbowSound.VoiceSuperCombo);
				}
				sparkBurst.bringToFront();
				sparkBurst.scatter(cx, 500.0f + description.getHeight() / 2.0f, description.getWidth(), description.getHeight());
				description.setPosition(cx - (description.getWidth() / 2.0f), 500.0f);
				description.clearActions();
				description.setOrigin(description.getWidth() / 2.0f, description.getHeight() / 2.0f);
				// The word pops from half size and alpha 0 to full over 0.2 s, then rises 55
				// pixels over 1 s, fading out during the last 0.5 s.
				description.addAction(Actions.sequence(
					Actions.hide(),
					Actions.alpha(0f), Actions.scaleTo(0.5f, 0.5f), Actions.show(),
					Actions.parallel(
						Actions.fadeIn(0.2f), Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.circleOut)
					),
					Actions.parallel(
						Actions.moveBy(0f, 55.0f, 1.0f),
						Actions.sequence(
							Actions.delay(0.5f), Actions.fadeOut(0.5f)
						)
					)
				));
				description.toFront();
			}

			// The points label sits 90 pixels below the word, rises 55 pixels while fading in,
			// then fades out over 0.2 s.
			afterPlayScore.setPosition(cx - (afterPlayScore.getWidth() / 2.0f), 410.0f);
			afterPlayScore.clearActions();
			afterPlayScore.setOrigin(afterPlayScore.getWidth() / 2.0f, afterPlayScore.getHeight() / 2.0f);
			afterPlayScore.addAction(Actions.sequence(
				Actions.hide(),
				Actions.alpha(0f),
				Actions.show(),
				Actions.parallel(
					Actions.fadeIn(0.2f),
					Actions.moveBy(0f, 55.0f, 1.0f)
				),
				Actions.fadeOut(0.2f)
			));
			afterPlayScore.toFront();
		}
	}

	// Implementing Fisher–Yates shuffle
	private static void shuffle(int[] array) {
		// Each pass swaps slot i with a random index in 0..i, so every order is equally likely.
		// Arrays of length 0 or 1 stay unchanged.
		Random rng = new Random();
		for (int i = array.length - 1; i > 0; --i) {
			int index = rng.nextInt(i + 1);
			int a = array[index];
			array[index] = array[i];
			array[i] = a;
		}
	}

	/**
	 * Set by onTimeUp. Once true, onBoardFinished returns at once, so a board that timed out never
	 * reaches the victory screen.
	 */
	boolean timedOut = false;
	/**
	 * Chamber artwork and shine shown during a bonus attack; setupBoardLayout finds or builds
	 * both.
	 */
	protected Image bonusAttack = null;
	protected Image bonusAttackShine = null;
	protected Image hammerSfx = null;
	protected Image hammerGlowSfx = null;
	protected Image hammerSfxOverlay = null;
	protected TextureButton resetButton = null;
	/**
	 * Assigned near the end of setupBoardLayout; see the note there.
	 */
	protected TextureButton buyGoldButton = null;

	/**
	 * Starts a bonus attack only when moves remain, scales remain, the target is not yet complete,
	 * and at least one playable cell is free, unlocked, untinted and reacting. It never runs in
	 * the first two chambers (1-1 and 1-2).
	 */
	private void tryBonusAttack() {
		boolean possible;
		{
			if (board.noMovesLeft()) {
				possible = false;
			} else if (board.isCleared()) {
				possible = false;
			} else if (user.getLevel() == 0 && user.getSublevel() < 2) {
				// No bonus attack in the first chambers.
				possible = false;
			} else if (!board.isTargetComplete()) {
				boolean open = false;
				Array areas = board.getPlayable();
				assert areas.size > 0;
				for (Object item : areas) {
					BoardCell area = (BoardCell) item;
					if (!area.isSelected() &&
						!area.isLocked() &&
						!area.isTinted() &&
						area.isReacting()) {
						open = true;
						break;
					}
				}
				possible = open;
			} else {
				possible = false;
			}
		}

		if (!possible) {
			return;
		}

		// bonusBusy keeps finishPlacement and enableItemControlsIfIdle from restoring input until
		// the attack is over.
		bonusBusy = true;
		board.getGroup().setTouchable(Touchable.disabled);
		disableItemControls();
		assert null != bonusAttackShine;
		// The shine waits 1 s, plays its sound and bounces to full size in 0.3 s. It wobbles ±3
		// degrees for 2 s, then shrinks away in 0.2 s.
		bonusAttackShine.clearActions();
		bonusAttackShine.setOrigin(bonusAttackShine.getWidth() / 2f, bonusAttackShine.getHeight() / 2f);
		bonusAttackShine.setPosition(307f, 289f);
		bonusAttackShine.toFront();
		bonusAttackShine.addAction(Actions.sequence(
				Actions.hide(), Actions.scaleTo(0.5f, 0.5f), Actions.rotateTo(0f), Actions.delay(1f),
				Actions.show(), Actions.run(new DragonMadnessSound(this)),
				Actions.scaleTo(1f, 1f, 0.3f, Interpolation.bounceOut),
				Actions.rotateBy(-3f, 0.5f), Actions.rotateBy(+3f, 0.5f),
				Actions.rotateBy(-3f, 0.5f), Actions.rotateBy(+3f, 0.5f),
				Actions.scaleTo(0f, 0f, 0.2f),
				Actions.hide()
		));

		assert null != bonusAttack;
		bonusAttack.clearActions();
		bonusAttack.setOrigin(bonusAttack.getWidth() / 2f, bonusAttack.getHeight() / 2f);
		bonusAttack.setPosition((960f - (bonusAttack.getWidth() / 2f)), 309f);
		bonusAttack.toFront();
		// The artwork is centred on x = 960 and appears after 1 s. It holds 2 s, shrinks and runs
		// ShowBonusDragonRunnable.
		bonusAttack.addAction(Actions.sequence(
				Actions.hide(), Actions.scaleTo(0.5f, 0.5f), Actions.delay(1f),
				Actions.show(), Actions.scaleTo(1f, 1f, 0.3f, Interpolation.bounceOut),
				Actions.delay(2f), Actions.scaleTo(0f, 0f, 0.2f),
				Actions.run(new ShowBonusDragonRunnable(this)),
				Actions.hide()
		));

		{
			// Pick up to three random occupied cells for the bonus attack.
			Array all = board.getPlayable();
			// A shuffled list of indices picks random cells without reordering the board's own
			// array. The same eligibility test as above is applied, and null slots are skipped.
			int[] shuffle = new int[all.size];
			for (int i=0; i<all.size; ++i) {
				shuffle[i] = i;
			}
			shuffle(shuffle);
			int selected = 0;
			bonusTargets.clear();
			BoardCell area;
			for (int i=0; i<all.size; ++i) {
				area = (BoardCell) all.get(shuffle[i]);
				if (area == null) {
					continue;
				}

				if (!area.isSelected() &&
					!area.isLocked() &&
					!area.isTinted() &&
					area.isReacting()) {
					bonusTargets.add(area);
					selected += 1;
				}

				// Stops at bonusTargetCount hits; fewer eligible cells simply give fewer targets.
				if (selected >= bonusTargetCount) {
					break;
				}
			}
		}

		animateBonusTargets(bonusTargets);
	}

	/**
	 * Maximum number of cells one bonus attack strikes.
	 */
	final int bonusTargetCount = 3;
	/**
	 * Reused list, cleared before each attack.
	 */
	Array<BoardCell> bonusTargets = new Array<>(bonusTargetCount);
	Vector2 scratchVector = new Vector2();
	Vector2 scratchVector2 = new Vector2();

	/**
	 * With no targets it restores input and clears bonusBusy at once. Otherwise one timed action
	 * per target is queued on the same dragon, and these run side by side, separated only by their
	 * delays.
	 */
	private void animateBonusTargets(Array<BoardCell> bonusTargets) {
		if (bonusTargets.size == 0) {
			board.getGroup().setTouchable(Touchable.enabled);
			enableItemControls();
			bonusBusy = false;
			return;
		}

		// The dragon strikes each target in turn, then returns to its place.
		float time = 0f;
		float px = bonusAttackDragon.getX();
		float py = bonusAttackDragon.getY();
		bonusAttackDragon.toFront();
		bonusAttackDragon.clearActions();
		for (BoardCell area : bonusTargets) {
			final BoardCell cell = area;
			// Strikes fall 0.55 s apart starting at 3.6 s, e.g. 3.6, 4.15 and 4.7 s for three
			// targets. Each swoop of 0.3 s plus return of 0.2 s ends before the next starts.
			bonusAttackDragon.addAction(Actions.sequence(
				Actions.delay(3.6f + time),
				Actions.moveTo(cell.getX() - 80f, cell.getY() - 50f, 0.3f, Interpolation.pow2Out),
				Actions.run(new DestroyCellRunnable(this, cell)),
				Actions.moveTo(px, py, 0.2f)
			));
			time += 0.55f;
		}

		// The finish task hangs on the last target and runs at 3.6 s plus 0.55 s per target, e.g.
		// 5.25 s for three, just after the last swoop returns.
		bonusTargets.peek().addAction(Actions.sequence(
			Actions.delay(3.6f + time),
			Actions.run(new BonusAttackDoneTask(this))
		));
	}


	/**
	 * Stages the victory celebration: runes from 2.5 s, fireworks at 2.5, 4 and 5 s, and the two
	 * well done halves sliding in from 3 s, with sweeping particles at 3.2 s.
	 */
	protected void playVictoryIntro() {
		// Places the left half so its right edge ends 7 pixels past screen centre.
		float leftMargin = (960.0f - wellDonePart1.getWidth()) + 7.0f;

		rune2.clearActions();
		rune2.toFront();
		rune2.setScale(0.6f);
		rune2.setPosition(400f, 50f);
		rune2.setOrigin(rune2.getWidth() / 2f, rune2.getHeight() / 2f);
		// The rune pulses between half and full alpha for 2.8 s. The parallel only ends when the
		// 12.8 s turn is done, so the rune keeps turning invisibly after its fade-out before it
		// hides.
		rune2.addAction(Actions.sequence(
			Actions.delay(2.5f),
			Actions.run(new VictorySound(this)),
			Actions.alpha(0f),
			Actions.rotateTo(0f),
			Actions.show(),
			Actions.parallel(
				Actions.sequence(
					Actions.fadeIn(0.5f),
					Actions.alpha(0.5f, 0.5f), Actions.alpha(1.0f, 0.5f),
					Actions.alpha(0.5f, 0.5f), Actions.alpha(1.0f, 0.5f),
					Actions.fadeOut(0.3f)
				),
				Actions.rotateBy(-360f, 12.8f)
			),
			Actions.hide()
		));
		rune2Center.clearActions();
		rune2Center.toFront();
		rune2Center.setScale(0.6f);
		rune2Center.setPosition(508f, 159f);
		// Turns +360 degrees, opposite to rune2's -360, so the two layers counter-rotate.
		rune2Center.setOrigin((rune2Center.getWidth() / 2f) - 2f, rune2Center.getHeight() / 2f);
		rune2Center.addAction(Actions.sequence(
			Actions.delay(2.5f),
			Actions.alpha(0f),
			Actions.rotateTo(0f),
			Actions.show(),
			Actions.parallel(
				Actions.sequence(
					Actions.fadeIn(0.5f),
					Actions.alpha(0.5f, 0.5f),
					Actions.alpha(1.0f, 0.5f),
					Actions.alpha(0.5f, 0.5f),
					Actions.alpha(1.0f, 0.5f),
					Actions.fadeOut(0.3f)
				),
				Actions.rotateBy(-360f * -1f, 12.8f)
			),
			Actions.hide()
		));

		wellDoneRight.restart();
		wellDoneLeft.restart();
		wellDoneRight.setVisible(false);
		wellDoneLeft.setVisible(false);

		fireworks.setPosition(MathUtils.random(200f, 920f), MathUtils.random(700f, 1000f));
		fireworks2.setPosition(MathUtils.random(1000f, 1720f), MathUtils.random(700f, 1000f));
		fireworks3.setPosition(MathUtils.random(1000f, 1720f), MathUtils.random(700f, 1000f));

		fireworks.clearActions();
		fireworks.addAction(Actions.sequence(
			Actions.delay(2.5f),
			Actions.run(new FireworksTask(this)),
			Actions.show()
		));
		fireworks2.clearActions();
		fireworks2.addAction(Actions.sequence(
			Actions.delay(4f),
			Actions.run(new SecondFireworksTask(this)),
			Actions.show()
		));
		fireworks3.clearActions();
		fireworks3.addAction(Actions.sequence(
			Actions.delay(5f),
			Actions.run(new ShowFireworksRunnable(this)),
			Actions.show()
		));

		// Only the left half runs the voice; the right half runs an empty task so both sequences
		// keep the same shape.
		Runnable wellDoneVoice = new VoiceWellDoneSound(this);
		Runnable noVoice = new EmptyRunnable(this);

		wellDonePart1.clearActions();
		wellDonePart2.clearActions();
		wellDonePart1.toFront();
		wellDonePart2.toFront();

		wellDonePart1.addAction(Actions.sequence(
			Actions.hide(),
			Actions.delay(3f),
            Actions.alpha(0f),
			Actions.moveTo(leftMargin - 300f, 570f),
			Actions.show(),
			Actions.run(wellDoneVoice),
			Actions.parallel(
				Actions.moveTo(leftMargin, 570f, 1.2f, Interpolation.swing),
				Actions.fadeIn(1.2f)
			),
			Actions.delay(1.5f), Actions.fadeOut(0.2f),
			Actions.hide()
		));
		// The right half slides from 1253 to 953 (1920 - 967) while fading in, mirroring the left
		// half.
		wellDonePart2.addAction(Actions.sequence(
			Actions.hide(),
			Actions.delay(3f),
            Actions.alpha(0f),
			Actions.moveTo(1253f, 550f),
			Actions.show(),
			Actions.run(noVoice),
			Actions.parallel(
				Actions.moveTo(1920.0f - 967f, 550f, 1.2f, Interpolation.swing),
				Actions.fadeIn(1.2f)
			),
			Actions.delay(1.5f), Actions.fadeOut(0.2f),
			Actions.hide()
		));

		wellDoneLeft.clearActions();
		// Two particle sweeps cross the screen in 0.7 s, one leftward at y = 900 and one rightward
		// at y = 500.
		wellDoneLeft.addAction(Actions.sequence(
			Actions.delay(3.2f),
			Actions.moveTo(1920.0f, 900.0f),
			Actions.show(),
			Actions.moveTo(0.0f, 900.0f, 0.7f)
		));
		wellDoneRight.clearActions();
		wellDoneRight.addAction(Actions.sequence(
			Actions.delay(3.2f),
			Actions.moveTo(0.0f, 500.0f),
			Actions.show(),
			Actions.moveTo(1920.0f, 500.0f, 0.7f)
		));
	}

	/**
	 * Ignored after a time-out. Otherwise it stops the timer, mutes board and chain taps and the
	 * menu, builds the victory statistics and panel, saves the profile and plays the intro. The
	 * panel's close goes to endCallback.
	 */
	protected void onBoardFinished(LevelInfo info) {
		if (timedOut) {
			return;
		}

		disableItemControls();
		if (inboardStore.isVisible()) {
			inboardStore.hide();
		}

		levelTimer.halt();
		board.setCellTapListener(EventListener.NOOP);
		playChainView.setTapCallback(EventListener.NOOP);

		disableMenuButtons();

		{
			// Score state for the victory screen.
			BoardStats score = new BoardStats();
			BoardTarget target = board.getTarget();
			// Moves and groups are raised to at least 1, so an empty record still gives non-zero
			// statistics; e.g. 0 moves count as 1, giving third = 10.
			final int moves = Math.max(1, info.moves);
			final int groups = Math.max(1, info.groups);

			score.first = groups;
			score.second = target.getCount();
			// With 7 moves and 3 groups: third = 7*5*2 = 70, fourth = 6, and fifth = 6 plus the
			// points banked in pendingScore.
			score.third = moves * 5 * 2;
			score.fourth = groups * 2;
			score.fifth = groups * 2;
			score.fifth += pendingScore;
			pendingScore = 0;

			PanelWidgets parts = new PanelWidgets();
			parts.experiencePointsLabel = stage.getRoot().findActor("lblExperiencePoints");
			parts.experienceForNextLevelLabel = stage.getRoot().findActor("lblExperienceForNextLevel");
			parts.goldCoinsLabel = stage.getRoot().findActor("lblGoldCoins");
			parts.bonusGoldCoinsLabel = stage.getRoot().findActor("lblBonusGoldCoins");
			parts.totalGoldCoinsLabel = stage.getRoot().findActor("lblTotalGoldCoins");
			parts.closeButton = stage.getRoot().findActor("btnVictoryOK");
			parts.panel = stage.getRoot().findActor("groupVictoryWindowGroup");

			endScreen = new VictoryMessage(
				user,
				score,
				info,
				parts,
				soundPlayer,
				victoryParticles
			);

			// Saves before the intro plays, so points already added to the user persist even if
			// the victory flow is left early.
			savePlayer();

			playVictoryIntro();
			// The five particles are reparented into the panel so they show above it;
			// goToNextBoard returns them to the stage.
			for (int i=1; i<=5; ++i) {
				HexParticleActor particles = victoryParticles.get(i - 1);
				particles.clearActions();
				endScreen.messagePanel.addActor(particles);
			}
		}
		endScreen.animateImage(endCallback, screenOverlay);
	}

	/**
	 * Saves all user profiles through the hub, not just the current user.
	 */
	protected final void savePlayer() {
		Gdx.app.log("Director", ">>>>>>>>>>>>>>>>>>> SAVE PLAYER");
		sceneBoard.hub.userProfiles.saveProfiles();
	}

	/**
	 * Stops the timer and returns the victory particles to the stage root before the scene marks
	 * the level complete.
	 */
	protected final void goToNextBoard() {
		if (levelTimer != null) {
			levelTimer.halt();
		}
		for (HexParticleActor particles : victoryParticles) {
			particles.setVisible(false);
			particles.clearActions();
			stage.addActor(particles);
		}
		Gdx.app.log("Director", ">>>>>>>>>>>>>>>>>>> GO TO NEXT BOARD");
		sceneBoard.markLevelComplete();
	}

	/**
	 * Stops the timer before the scene leaves the board, so nothing ticks against a board being
	 * left.
	 */
	final void finishBoard() {
		if (levelTimer != null) {
			levelTimer.halt();
		}
		sceneBoard.leaveBoard();
	}

	/**
	 * Skips null and NULL_TIMER, so boards without a timer never tick, warn or expire.
	 */
	public final void updateTimer() {
		if (null == levelTimer || LevelTimer.NULL_TIMER == levelTimer) {
			return;
		}

		levelTimer.tick();

		// Warn the player when the time is running out.
		if (!timeWarningShown && levelTimer.getRemainingFraction() < 0.3f && levelTimer.isRunning()) {
			// The warning is centred on 960 at y = 378 and pops in after 1 s with a bounce. It
			// holds 1 s and fades out over 0.5 s.
			timeRunningOut.setPosition(960.0f - (timeRunningOut.getWidth() / 2f), 378.0f);
			timeRunningOut.setOrigin(timeRunningOut.getWidth() / 2f, timeRunningOut.getHeight() / 2f);
			timeRunningOut.addAction(Actions.sequence(
				Actions.hide(),
				Actions.alpha(0.8f), Actions.scaleTo(0.5f, 0.5f),
				Actions.delay(1f),
				Actions.show(),
				Actions.run(new MoonTimeRunningOutSound(this)),
				Actions.scaleTo(1.0f, 1.0f, 0.9f, Interpolation.bounceOut),
				Actions.delay(1f), Actions.fadeOut(0.5f),
				Actions.hide()
			));
			timeRunningOut.toFront();
			timeWarningShown = true;
		}

		// Reports expiry once through notifyExpired; endShown stops repeat calls on later frames.
		if (levelTimer.isFinished() && !endShown) {
			levelTimer.notifyExpired();
			endShown = true;
		}
	}

	/**
	 * Runs per frame. Trails follow only helper cells that are visible, offset 55 and 60 pixels
	 * toward the hex centre.
	 */
	public final void updateEffects(float delta) {

		// Keep the particle trails on their flying scales.
		for (BoardCell cell : playChainCells) {
			if (cell.isVisible()) {
				HexParticleActor trail = cellTrails.get(cell);
				trail.setPosition(cell.getX() + 55.0f, cell.getY() + 60.0f);
			}
		}

		if (goalBurst != null) {
			goalBurst.updateTrails(delta);
		}
	}

	/**
	 * Cancels the play in progress and clears target highlights, showing only the cells still
	 * reacting.
	 */
	protected final void resetSelection() {
		board.cancelPlay();
		hexHighlightSet.hideAll();
		hexSelection.showAt(board.getReacting());
	}

	/**
	 * Uses messageCallback for the close action; showMessageWithListener lets the caller choose.
	 */
	protected void showMessage(Describable msg) {
		showMessageBox(msg, messageCallback);
	}

	protected final void showMessageWithListener(Describable msg, EventListener listener) {
		showMessageBox(msg, listener);
	}

	protected final void showMessageWithImage(Describable msg, EventListener listener, Image image) {
		MessageBox box = messageBox;
		String text = msg.getLabel();
		box.showMessageWithImage(text, listener, image);
	}

	protected final void showMessageBox(Describable msg, EventListener listener) {
		MessageBox box = messageBox;
		String text = msg.getLabel();
		box.showMessage(text, listener);
	}

	/**
	 * Uses the big mentor box, which has no overlay of its own.
	 */
	protected final void showBigMessage(Describable msg, EventListener listener) {
		messageBoxBig.showMessage(msg.getLabel(), listener);
	}

	/**
	 * Items need a user who is not locked and a board that is not emulated.
	 */
	protected final boolean itemsAvailable() {
		if (user == null) {
			return false;
		}
		if (emulating) {
			return false;
		}
		// A locked user cannot use items.
		if (user.isLocked()) {
			return false;
		}
		return true;
	}

	/**
	 * Same checks as itemsAvailable. When they pass, it pauses the timer and hides the deck prompt
	 * so it cannot be tapped again, then opens the window over boardGroup. It returns false when
	 * items are not allowed.
	 */
	protected final boolean openItemSelection() {
		if (user == null) {
			return false;
		}
		if (emulating) {
			return false;
		}
		// A locked user cannot use items.
		if (user.isLocked()) {
			return false;
		}

		// Pause the timer while the item selection is shown.
		if (levelTimer != LevelTimer.NULL_TIMER) {
			levelTimer.pause();
		}

		soundPlayer.play(RainbowSound.ButtonClick);
		itemDeckSelectMessage.setVisible(false);
		itemDeckClickArea.setVisible(false);
		itemSelectWindow.show(boardGroup);
		return true;
	}

	public final void saveBoardState() {
		board.save();
	}

	/**
	 * The deck view is raised after the group, so it stays above it.
	 */
	public final void bringToFront() {
		boardGroup.toFront();
		itemDeckView.toFront();
	}

	protected final void showItemDeck() {
		itemDeckBotBar.setVisible(true);
		itemDeckTopBar.setVisible(true);
		itemDeckView.setVisible(true);
		itemDeckView.toFront();
	}

	/**
	 * Hides the use-item bar and brings back both deck bars, which the bar covers while it is
	 * shown.
	 */
	protected final void hideItemBar() {
		useItemBar.clearActions();
		useItemBar.setVisible(false);
		itemDeckBotBar.setVisible(true);
		itemDeckTopBar.setVisible(true);
	}

	/**
	 * Plays the visual for pendingItemType on the tapped cell, so it must run before the type is
	 * reset. The board effect itself comes later from ItemPlacementTask.
	 */
	protected final void playItemEffect(BoardCell area) {
		switch (pendingItemType) {
			case CROSS_SLASH:
				// The cross slash sweeps one slash along the cell's row in 0.2 s and a second,
				// rotated 90 degrees, down its column from y = 1300 by 2000 pixels.
				useItemFx.setPosition(area.getX() + 50f, area.getY());
				useItemFx.restart();
				useItemFx.setVisible(true);
				sceneBoard.startShake();
				horizontalSlashSfx.clearActions();
				horizontalSlashSfx.toFront();
				horizontalSlashSfx.addAction(Actions.sequence(
					Actions.moveTo(0f, area.getY() + 20f),
					Actions.show(),
					Actions.moveTo(1920f, area.getY() + 20f, 0.2f),
					Actions.hide()
				));
				verticalSlashSfx.clearActions();
				verticalSlashSfx.toFront();
				verticalSlashSfx.addAction(Actions.sequence(
						Actions.rotateTo(90f),
					Actions.moveTo(area.getX() + 90f, 1300f),
					Actions.show(),
					Actions.moveBy(0f, -2000f, 0.2f),
					Actions.hide()
				));
				break;
			case RAY:
				// The ray pulls every occupied scale toward (900, 560) within 0.1 to 0.2 s after a
				// 0.3 s delay. It holds them 0.7 s, then bounces each back to the position it had
				// when the effect started.
				ray1Sfx.setPosition(955f, 620f);
				ray1Sfx.restart();
				ray1Sfx.setVisible(true);
				sceneBoard.startShake();
				rayAnim.clearActions();
				rayAnim.toFront();
				rayAnim.addAction(Actions.sequence(
					Actions.delay(0.5f),
					Actions.scaleTo(2.5f, 2.5f), Actions.moveTo(260f, 200f), Actions.show(),
					Actions.run(new ShowRayTask(this))
				));
				for (Object item : board.getOccupiedCells()) {
					BoardCell cell = (BoardCell) item;
					float px = cell.getX();
					float py = cell.getY();
					float time = MathUtils.random(0.1f, 0.2f);
					cell.addAction(Actions.sequence(
						Actions.delay(0.3f),
						Actions.moveTo(900f, 560f, time, Interpolation.pow2In),
						Actions.delay(0.7f),
						Actions.moveTo(px, py, 0.5f, Interpolation.bounceOut)
					));
				}
				break;
			case HORIZONTAL_SLASH:
				// The horizontal slash crosses the cell's row in 0.5 s. The three claw copies
				// cross at y = 300 with alpha 1, 0.6 and 0.2 and durations 0.5, 1.5 and 1.9 s,
				// giving a fading echo.
				useItemFx.setPosition(area.getX() + 50f, area.getY());
				useItemFx.restart();
				useItemFx.setVisible(true);
				sceneBoard.startShake();
				dragonSlash.clearActions();
				dragonSlash.toFront();
				dragonSlash.addAction(Actions.sequence(
					Actions.moveTo(0f, area.getY() + 20f),
					Actions.alpha(1.0f),
					Actions.show(),
					Actions.moveTo(1920f, area.getY() + 20f, 0.5f),
					Actions.hide()
				));
				//Claws
				dragonSlashClaw.clearActions();
				dragonSlashClaw.toFront();
				dragonSlashClaw.addAction(Actions.sequence(Actions.moveTo(50f, 300f),
													 			  Actions.alpha(1.0f),
										 				          Actions.show(),
								                  Actions.moveTo(1920f, 300f, 0.5f, Interpolation.pow2Out),
												          Actions.hide()));

				dragonSlashClaw2.clearActions();
				dragonSlashClaw2.toFront();
				dragonSlashClaw2.addAction(Actions.sequence(Actions.moveTo(50f, 300f),
						                            Actions.alpha(0.6f),
						                            Actions.show(),
						                            Actions.moveTo(1920f, 300f, 1.5f, Interpolation.linear),
						                            Actions.hide()));

				dragonSlashClaw3.clearActions();
				dragonSlashClaw3.toFront();
				dragonSlashClaw3.addAction(Actions.sequence(Actions.moveTo(300f, 300f),
						                            Actions.alpha(0.2f),
						                            Actions.show(),
						                            Actions.moveTo(1920f, 300f, 1.9f, Interpolation.linear),
						                            Actions.hide()));
				break;
			case VERTICAL_SLASH:
				sceneBoard.startShake();
				useItemFx.setPosition(area.getX() + 50f, area.getY());
				useItemFx.restart();
				useItemFx.setVisible(true);
				celestialAxe.clearActions();
				celestialAxe.toFront();
				celestialAxe.setOrigin(celestialAxe.getWidth() / 2f, 0f);
				// The axe drops from y = 1300 over the cell's column, stretched 2.5 by 4.5 and
				// fading. The three big axes swing from +20 degrees down to -120 or -180 with
				// longer fades, layered like the claws.
				celestialAxe.addAction(Actions.sequence(
					Actions.alpha(1.0f), Actions.moveTo(area.getX() - 250f, 1300f), Actions.show(),
					Actions.parallel(
						Actions.scaleTo(2.5f, 4.5f, 0.3f), Actions.fadeOut(0.7f), Actions.moveBy(0f, -2000f, 0.45f)
					),
					Actions.hide()
				));

				celestialAxeBig.clearActions();
				celestialAxeBig.toFront();
				celestialAxeBig.setOrigin(0f, 0f);
				celestialAxeBig.addAction(Actions.sequence(
						Actions.rotateTo(+20f), Actions.alpha(1.0f), Actions.moveTo(area.getX() - 550f, 400f), Actions.show(),
						Actions.parallel(
							Actions.fadeOut(0.7f),
							Actions.rotateTo(-120f, 0.15f)
						),
						Actions.hide()
				));

				celestialAxeBig2.clearActions();
				celestialAxeBig2.toFront();
				celestialAxeBig2.setOrigin(0f, 0f);
				celestialAxeBig2.addAction(Actions.sequence(
						Actions.rotateTo(+20f), Actions.alpha(0.7f), Actions.moveTo(area.getX() - 500f, 400f), Actions.show(),
						Actions.parallel(
							Actions.fadeOut(1.2f),
							Actions.rotateTo(-180f, 1.4f)
						),
						Actions.hide()
				));

				celestialAxeBig3.clearActions();
				celestialAxeBig3.toFront();
				celestialAxeBig3.setOrigin(0f, 0f);
				celestialAxeBig3.addAction(Actions.sequence(
						Actions.rotateTo(+20f), Actions.alpha(0.5f), Actions.moveTo(area.getX() - 500f, 400f), Actions.show(),
						Actions.parallel(
							Actions.fadeOut(2.3f),
							Actions.rotateTo(-180f, 2.3f)
						),
						Actions.hide()
				));

				break;
			case SLAYER:
				useItemFx.setPosition(area.getX() + 50f, area.getY());
				useItemFx.restart();
				useItemFx.setVisible(true);
				useItemSmoke.setPosition(area.getX() + 50f, area.getY() + 70f);
				useItemSmoke.restart();
				useItemSmoke.setVisible(true);
				slayerSfx.clearActions();
				slayerSfx.toFront();
				// The meteor starts at 4.5 times size up and right of the cell and hits 50 left
				// and 150 below it in 0.15 s. It runs the shake task, then hides 0.1 s later while
				// its trail travels to the cell over 0.55 s.
				slayerSfx.addAction(Actions.sequence(
					Actions.hide(), Actions.scaleTo(4.5f, 4.5f), Actions.moveTo(area.getX() + 270f, area.getY() + 260f),
					Actions.show(),
					Actions.moveTo(area.getX() - 50f, area.getY() - 150f, 0.15f),
					Actions.run(new SlayerShakeTask(this)),
					Actions.delay(0.1f),
					Actions.hide()
				));
				meteorTrail.setPosition(area.getX() + 670f, area.getY() + 760f);
				meteorTrail.restart();
				meteorTrail.setVisible(true);
				meteorTrail.clearActions();
				meteorTrail.addAction(Actions.sequence(
					Actions.moveTo(area.getX() + 58f, area.getY() + 60.0f, 0.55f)
				));
				break;
			case SUPER_SLAYER:
				useItemFx.setPosition(area.getX() + 50f, area.getY());
				useItemFx.restart();
				useItemFx.setVisible(true);
				useItemSmoke.setPosition(area.getX() + 50f, area.getY() + 70f);
				useItemSmoke.restart();
				useItemSmoke.setVisible(true);

				// The power blast animation restarts from its first frame, at 1.5 times size,
				// offset so it centres on the cell.
				powerBlastAnim.reset();
				powerBlastAnim.clearActions();
				powerBlastAnim.toFront();
				powerBlastAnim.addAction(Actions.sequence(
					Actions.scaleTo(1.5f, 1.5f), Actions.moveTo(area.getX() - 165f, area.getY() - 235f), Actions.show(),
					Actions.run(new SuperSlayerShakeTask(this))
				));
				break;
			default:
				break;
		}
	}

	/**
	 * Raises the board raiseOffset above the centred y over 0.3 s; lowerBoard returns it there.
	 * Both use the stored position, so repeated calls never stack.
	 */
	protected final void raiseBoard() {
		board.getGroup().addAction(Actions.sequence(
			Actions.moveTo(boardX, boardY + raiseOffset, 0.3f)
		));
	}

	protected final void lowerBoard() {
		board.getGroup().addAction(Actions.sequence(
			Actions.moveTo(boardX, boardY, 0.3f)
		));
	}

	/**
	 * True from the start of a bonus attack until it ends; animateBonusTargets clears it when
	 * there are no targets.
	 */
	boolean bonusBusy = false;
	/**
	 * Also keeps board input off in finishPlacement and afterScalesFlewBack.
	 */
	protected boolean inBonusAttack = false;

	/**
	 * Pixels raiseBoard lifts the board above boardY.
	 */
	protected final float raiseOffset = 115.0f;

	/**
	 * Each callback wraps this director. Field initializers run before the constructor body, so
	 * they exist from the start even though they are declared last.
	 */
	com.valretia.osiki.events.EventListener flyBackDoneCallback = new FlyBackDoneCallback(this);
	EventListener messageCallback = new CloseMessageBoxCallback(this);
	EventListener endCallback = new VictoryClosedCallback(this);
	EventListener prizeCallback = new PrizeClosedCallback(this);
	protected final EventListener cellTapCallback = new ScaleTapCallback(this);
	final EventListener undoCallback = new UndoCallback(this);
	final EventListener stalledCallback = new BoardStalledCallback(this);
	final EventListener levelTimerCallback = new LevelTimerCallback(this);
	final EventListener moveCallback = new ChainPlacedCallback(this);
	final EventListener hexDestroyedCallback = new ScaleBreakCallback(this);
	final EventListener itemDeckCallback = new ItemCardClickListener(this);
	final EventListener itemCardCallback = new ItemCardUsedCallback(this);
	final EventListener completedCallback = new BoardFinishedCallback(this);
	final EventListener onLeaveConfirmed = new LeaveConfirmedCallback(this);

	// Button and touch listeners.
	final InputListener exitListener = new LeaveBoardClickListener(this);
	final EventListener resetConfirmedCallback = new ResetConfirmedListener(this);
	final EventListener resetDeclinedCallback = new ResetDeclinedCallback(this);
	final InputListener resetListener = new ResetConfirmTouchListener(this);
	final InputListener buyGoldListener = new BuyGoldListener(this);
	final InputListener loseExitListener = new MapButtonListener(this);
	final InputListener loseRetryListener = new RestartButtonListener(this);
	final InputListener useItemCancelListener = new UseItemCancelListener(this);
	final InputListener useItemCloseListener = new UseItemCloseListener(this);
	final InputListener useItemYesListener = new UseItemYesListener(this);
	final InputListener useItemNoListener = new UseItemNoListener(this);
	final InputListener selectItemsListener = new SelectItemsListener(this);

	/**
	 * Turns board input back on unless a bonus attack runs. Target highlights reappear only while
	 * some scale is still reacting.
	 */
	static void afterScalesFlewBack(BoardDirector director) {
		if (!director.inBonusAttack) {
			director.board.getGroup().setTouchable(Touchable.enabled);
		}
		if (director.board.peekReacting() != null) {
			director.hexHighlightSet.showAt(director.board.getFlashing());
		}
	}

	/**
	 * A prize needs a user, an award other than NONE and no award recorded yet for this level and
	 * sublevel; otherwise play moves straight to the next board. Granting adds award.count cards,
	 * e.g. 2 onto 3 owned gives 5, and records the award so a replay skips it.
	 */
	static void onVictoryClosed(BoardDirector director) {
		boolean hasPrize = director.user != null
				&& PrizeSpec.NONE != director.award
				&& !director.user.alreadyAwarded(director.user.getLevel(), director.user.getSublevel());
		if (!hasPrize) {
			director.goToNextBoard();
			return;
		}
		if (director.user != null) {
			PrizeSpec award = director.award;
			if (PrizeSpec.NONE != award) {
				ItemType type = award.item;
				if (ItemType.NONE != type) {
					int count = award.count;
					director.user.setCardCount(type, director.user.getCardCount(type) + count);
					director.user.recordAward(director.user.getLevel(), director.user.getSublevel());
				}
			}
		}
		director.soundPlayer.play(RainbowSound.Prize);
		// The shared overlay and prize box move into boardGroup for the prize; onPrizeClosed moves
		// both back to the stage root.
		director.boardGroup.addActor(director.screenOverlay);
		director.screenOverlay.toFront();
		director.screenOverlay.setVisible(true);
		director.boardGroup.addActor(director.victoryPrizeBox);
		director.victoryPrizeBox.toFront();
		director.victoryPrizeBox.restart();
		ItemType type = director.award.item;
		VictoryPrizeBox.Prize prize = (VictoryPrizeBox.Prize) VictoryPrizeBox.prizesByItem.get(type);
		Image image = director.stage.getRoot().findActor(prize.imageName);
		assert image != null;
		// A clone of the prize art is shown so the layout's original stays where it is. The clone
		// and itemFrame pop from scale 0 to 0.7 after 1 s at (785, 684) and then bob 10 pixels
		// forever.
		Image prizeImage = (Image) IKIStageScreen.cloneActor(image);
		prizeImage.setName(new StringBuilder("VictoryPrizeBoxClone_").append(prizeImage.getName()).toString());
		prizeImage.setOrigin(prizeImage.getWidth() / 2f, prizeImage.getHeight() / 2f);
		director.boardGroup.addActor(prizeImage);
		prizeImage.addAction(Actions.sequence(
			Actions.hide(), Actions.alpha(0f),
			Actions.moveTo(785f, 684f), Actions.show(), Actions.scaleTo(0f, 0f), Actions.delay(1f),
			Actions.parallel(Actions.alpha(0.8f, 0.8f), Actions.scaleTo(0.7f, 0.7f, 0.5f)),
			Actions.forever(Actions.sequence(Actions.moveBy(0f, -10f, 0.2f), Actions.moveBy(0f, 10f, 0.2f)))
		));
		director.itemFrame.setOrigin(director.itemFrame.getWidth() / 2f, director.itemFrame.getHeight() / 2f);
		director.itemFrame.toFront();
		director.itemFrame.clearActions();
		director.itemFrame.addAction(Actions.sequence(
			Actions.hide(), Actions.alpha(0f),
			Actions.moveTo(785f, 684f), Actions.show(), Actions.scaleTo(0f, 0f), Actions.delay(1f),
			Actions.parallel(Actions.alpha(0.8f, 0.8f), Actions.scaleTo(0.7f, 0.7f, 0.5f)),
			Actions.forever(Actions.sequence(Actions.moveBy(0f, -10f, 0.2f), Actions.moveBy(0f, 10f, 0.2f)))
		));
		// The message uses the item's title and summary; closing it runs prizeCallback.
		String text = String.format("You've played quite well. Enjoy this prize: %s. %s. Use it wisely.",
				type.title, type.summary);
		EventListener callback = director.prizeCallback;
		director.messageBoxBig.showMessage(text, callback);
	}

	/**
	 * Saves first so the granted cards persist, then closes the message, returns the overlay and
	 * prize box to the stage root and advances.
	 */
	static void onPrizeClosed(BoardDirector director) {
		director.savePlayer();
		director.messageBoxBig.close();
		director.victoryPrizeBox.setVisible(false);
		director.stage.addActor(director.screenOverlay);
		director.stage.addActor(director.victoryPrizeBox);
		director.goToNextBoard();
	}

	/**
	 * Marks the board timed out so a later victory is ignored. It stops the timer and all taps and
	 * cancels any scale in flight. Scales fall off while the lose window animates in over its
	 * overlay.
	 */
	static void onTimeUp(BoardDirector director, LevelTimer timer) {
		director.timedOut = true;
		director.soundPlayer.play(RainbowSound.MoonTimeUp);
		timer.halt();
		director.board.setCellTapListener(EventListener.NOOP);
		director.playChainView.setTapCallback(EventListener.NOOP);
		if (director.targetCell != null) {
			director.targetCell.clearActions();
			director.targetCell.setVisible(false);
		}
		for (BoardCell cell : director.playChainCells) {
			cell.clearActions();
		}
		// Let every scale on the board fall off the screen.
		for (Object item : director.board.getOccupiedCells()) {
			BoardCell cell = (BoardCell) item;
			cell.setTouchable(Touchable.disabled);
			// Each scale drops 1200 to 1300 pixels with up to 20 pixels of sideways drift over 0.1
			// to 1.9 s, so they leave at staggered speeds.
			cell.addAction(Actions.sequence(Actions.moveBy(MathUtils.random(-20f, 20f),
					-(MathUtils.random(100f) + 1200f), MathUtils.random(0.1f, 1.9f), Interpolation.pow2In)));
		}
		// Highlight helpers and the landing particle are removed from their parents, not only
		// hidden.
		director.hexSelection.removeAll();
		director.ghostEffect.removeAll();
		director.hexHighlightSet.removeAll();
		director.hexPlaced.remove();
		director.timerOutOverlay.setVisible(true);
		director.timerOutOverlay.toFront();
		director.loseWindow.setVisible(true);
		director.loseWindow.animateIn();
		director.loseWindow.toFront();
	}

	/**
	 * Pauses any real timer and offers a reset. The prompt's answers go to resetConfirmedCallback
	 * or resetDeclinedCallback, and items stay allowed by updatePlayableCards while no moves
	 * remain.
	 */
	static void onBoardStalled(BoardDirector director) {
		director.soundPlayer.play(RainbowSound.BoardStalled);
		if (LevelTimer.NULL_TIMER != director.levelTimer) {
			director.levelTimer.pause();
		}
		director.confirmationBox.show("Board locked! You may use an item to clear some scales from the board. Otherwise, you'll have to reset the board. Do you want to reset now?",
				director.resetConfirmedCallback, director.resetDeclinedCallback);
	}

	/**
	 * The checks run in order. MOON_RISE without a timer is refused first. An active card with a
	 * non-zero count asks for confirmation and becomes selectedItemCard. Later branches only
	 * explain why the card cannot be used.
	 */
	static void onItemCardClicked(BoardDirector director, ItemCard card) {
		String text = "";
		boolean showClose = false;
		boolean showConfirm = false;
		director.selectedItemCard = ItemCard.EMPTY;
		if (ItemType.MOON_RISE == card.type && director.levelTimer == LevelTimer.NULL_TIMER) {
			text = card.type.info + " However, the item has no effect because there is no Moon Bar in this chamber!";
			showClose = true;
		} else if (card.isActive() && card.getCount() != 0) {
			text = card.type.info + " Do you want to use this item?";
			showConfirm = true;
			director.selectedItemCard = card;
		} else if (card.getCount() == 0) {
			text = card.type.info + " However, your item count is zero! You might want to buy more items.";
			showClose = true;
		} else if (!director.playChain.atStart()) {
			text = card.type.info + " But you cannot use an item at this moment because you are placing scales on the board!";
			showClose = true;
		} else if (director.board.isCleared()) {
			text = card.type.info + " However, this item has no effect at the moment because the board is empty!";
			showClose = true;
		} else if (ItemType.HAMMER == card.type && !director.board.hasUndo()) {
			text = card.type.info + " However, there is nothing to undo at this moment!";
			showClose = true;
		}
		// All clones are hidden first, so only the clicked card's art shows in the bar.
		for (ItemType type : ItemType.values()) {
			director.itemSlotClones.get(type).setVisible(false);
			director.itemTitleClones.get(type).setVisible(false);
		}
		// The clones are reparented into useItemBar so they slide and fade with it: slot art at
		// (523, 36) scaled 0.87, title at (670, 135).
		Image slotImage = director.itemSlotClones.get(card.type);
		slotImage.remove();
		director.useItemBar.addActor(slotImage);
		slotImage.setPosition(523f, 36f);
		slotImage.setScale(0.87f);
		slotImage.setVisible(true);
		slotImage.toFront();
		Image titleImage = director.itemTitleClones.get(card.type);
		titleImage.remove();
		director.useItemBar.addActor(titleImage);
		titleImage.setPosition(670f, 135f);
		titleImage.setVisible(true);
		titleImage.toFront();
		director.useItemLabel.setText(text);
		director.useItemLabel.setWrap(true);
		// Single line texts sit a little higher.
		if (director.useItemLabel.getPrefHeight() < 32f) {
			director.useItemLabel.setPosition(673f, 110f);
		} else {
			director.useItemLabel.setPosition(673f, 92f);
		}
		// Cancel is never shown here; Close appears for refusals, Yes and No for a confirmation.
		director.useItemCancel.setVisible(false);
		director.useItemClose.setVisible(showClose);
		director.useItemYes.setVisible(showConfirm);
		director.useItemNo.setVisible(showConfirm);
		director.itemDeckBotBar.setVisible(false);
		director.itemDeckTopBar.setVisible(false);
		director.useItemBar.toFront();
		director.useItemBar.clearActions();
		// The bar starts at y = -50 and rises 50 pixels while fading in over 0.2 s. The deck bars
		// stay hidden until hideItemBar or ShowItemDeckTask.
		director.useItemBar.addAction(Actions.sequence(Actions.hide(), Actions.alpha(0f),
				Actions.moveTo(0f, -50f), Actions.show(),
				Actions.parallel(Actions.moveBy(0f, 50f, 0.2f), Actions.fadeIn(0.2f))));
	}

	/**
	 * Shows the result or prompt for the armed item. BERSERK, HAMMER and MOON_RISE act at once, so
	 * their bar closes itself. Other items keep the bar up with a Cancel button until a cell is
	 * tapped.
	 */
	static void showItemMessage(BoardDirector director, String text) {
		boolean autoClose = false;
		switch (director.pendingItemType) {
			case BERSERK:
				autoClose = true;
				break;
			case HAMMER:
				autoClose = true;
				break;
			case MOON_RISE:
				autoClose = true;
				break;
			default:
				break;
		}
		director.useItemLabel.setText(text);
		director.useItemCancel.setVisible(!autoClose);
		director.useItemClose.setVisible(false);
		director.useItemYes.setVisible(false);
		director.useItemNo.setVisible(false);
		ShowItemDeckTask done = new ShowItemDeckTask(director);
		director.itemDeckBotBar.setVisible(false);
		director.itemDeckTopBar.setVisible(false);
		director.useItemBar.toFront();
		director.useItemBar.clearActions();
		// Auto-close holds the bar 3 s, fades it out and runs ShowItemDeckTask to bring the deck
		// back.
		if (autoClose) {
			director.useItemBar.addAction(Actions.sequence(Actions.hide(), Actions.alpha(0f),
					Actions.moveTo(0f, -50f), Actions.show(),
					Actions.parallel(Actions.moveBy(0f, 50f, 0.2f), Actions.fadeIn(0.2f)), Actions.delay(3f),
					Actions.fadeOut(0.2f), Actions.hide(), Actions.run(done)));
			return;
		}
		director.useItemBar.addAction(Actions.sequence(Actions.hide(), Actions.alpha(0f),
				Actions.moveTo(0f, -50f), Actions.show(),
				Actions.parallel(Actions.moveBy(0f, 50f, 0.2f), Actions.fadeIn(0.2f))));
	}

	/**
	 * Plays the berserk flash at (500, 200) and, after 0.5 s, runs BerserkRunnable. The board
	 * scales shake meanwhile.
	 */
	static void playBerserkEffect(BoardDirector director) {
		director.ray2Sfx.setPosition(1000f, 550f);
		director.ray2Sfx.toFront();
		director.ray2Sfx.restart();
		director.ray2Sfx.setVisible(true);
		director.berserkAnim.reset();
		director.berserkAnim.clearActions();
		director.berserkAnim.toFront();
		director.berserkAnim.addAction(Actions.sequence(Actions.alpha(0f),
				Actions.moveTo(500f, 200f), Actions.show(), Actions.alpha(0.2f), Actions.moveBy(0f, 50f, 0.2f),
				Actions.delay(0.3f), Actions.run(new BerserkRunnable(director)), Actions.hide()));
		// Shake every scale on the board.
		for (Object item : director.board.getOccupiedCells()) {
			BoardCell cell = (BoardCell) item;
			float px = cell.getX();
			float py = cell.getY();
			// Each scale moves up to 200 pixels either way within 0.1 to 0.5 s, then bounces back
			// over 0.5 s to the position read before the shake.
			float dx = MathUtils.random(-200f, 200f);
			float dy = MathUtils.random(-200f, 200f);
			float time = MathUtils.random(0.1f, 0.5f);
			cell.addAction(Actions.sequence(Actions.delay(0.3f),
					Actions.moveBy(dx, -dy, time, Interpolation.pow2In),
					Actions.moveTo(px, py, 0.5f, Interpolation.bounceOut)));
		}
	}

	/**
	 * Only a null timer is skipped; NULL_TIMER is still asked to extend.
	 */
	static void extendTimer(BoardDirector director) {
		if (director.levelTimer == null) {
			return;
		}
		director.levelTimer.extendInterval();
	}

	static void animateMove(BoardDirector director, BoardSnapshot move) {
		director.tileAnimator.animateMoves(move.placedSlots);
	}

	/**
	 * Pauses a real timer while the store is open; StoreClosedCallback resumes it.
	 */
	static void openStore(BoardDirector director) {
		StoreClosedCallback onClosed = new StoreClosedCallback(director);
		if (director.levelTimer != LevelTimer.NULL_TIMER) {
			director.levelTimer.pause();
		}
		director.inboardStore.show(director.boardGroup, onClosed);
	}

	static void hideLoseWindow(BoardDirector director) {
		director.loseWindow.setVisible(false);
	}

	/**
	 * Gives back the card the armed item consumed, then disarms it. E.g. count 1 becomes 2, and
	 * the user's inventory for that type is set to 2.
	 */
	static void refundPendingItem(BoardDirector director) {
		director.pendingItemCard.setCount(director.pendingItemCard.getCount() + 1);
		director.user.setCardCount(director.pendingItemType, director.pendingItemCard.getCount());
		director.pendingItemType = ItemType.NONE;
		director.pendingItemCard = ItemCard.EMPTY;
	}

	/**
	 * Builds the capture effect over the current board grid and target; fadeInGoalBars schedules
	 * this once.
	 */
	static void createGoalBurst(BoardDirector director) {
		director.goalBurst = new GoalCaptureEffect(director.boardGroup, director.board.getCells(),
				director.board.getRowCount(), director.board.getColumnCount(), director.board.getTarget(),
				director.stage.getRoot().findActor("imgSparklelight"),
				director.sceneBoard.hub.assets.getAtlas(Atlas.BOARD).findRegion("goalcover"),
				director.sceneBoard.hub.assets.getAtlas(IkiGame.commonAtlas),
				director.soundPlayer, director);
	}

	/**
	 * A bonus strike taps the cell as the board's normal tap would and shakes the scene.
	 */
	static void destroyCell(BoardDirector director, BoardCell cell) {
		director.board.tap(cell);
		director.sceneBoard.startShake();
	}

	/**
	 * Resumes a real timer, refreshes the coin label and, with a user, reloads every deck card's
	 * count from the inventory so purchases show up. Then it re-checks which cards can be played.
	 */
	static void onStoreClosed(BoardDirector director) {
		if (director.levelTimer != LevelTimer.NULL_TIMER) {
			director.levelTimer.resume();
		}
		director.updateCoinsLabel();
		if (director.user == null) {
			return;
		}
		// Refresh the card counts after purchases.
		int slots = director.itemDeck.getSlotCount();
		for (int i = 0; i < slots; i++) {
			ItemCard card = director.itemDeck.getCard(i);
			// Empty slots and NONE cards are skipped; they have no inventory count.
			if (ItemCard.EMPTY != card && ItemType.NONE != card.type) {
				card.setCount(director.user.getCardCount(card.type));
			}
		}
		director.updatePlayableCards();
	}
}

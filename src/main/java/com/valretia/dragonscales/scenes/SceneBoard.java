/*
 * Runs the board play screen. The constructor builds a separate overlay stage holding a cloned
 * reset image, registers the board atlas, adds named particle actors and hidden use-item buttons
 * to the main stage, and sets default HUD label text. refresh() hides every stage actor, detaches
 * any previous BoardDirector, builds and attaches a new one from the user's level configuration,
 * and starts an overlay fade sequence. render() draws only the overlay, plus the board once
 * boardRendering is set, while overlayActive is true. Otherwise it applies camera shake, draws the
 * board and handles a pending level completion. refresh() must run before render(), because
 * boardController starts null and render() uses it without a check.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.valretia.dragonscales.BoardDirector;
import com.valretia.dragonscales.a.HexParticleActor;
import com.valretia.dragonscales.a.ShaderHolder;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.LevelConfiguration;
import com.valretia.dragonscales.boards.LevelConfigurationGroup;
import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.dragonscales.boards.PlayChain;
import com.valretia.dragonscales.boards.PrizeSpec;
import com.valretia.dragonscales.boards.ScaleSprite;
import com.valretia.dragonscales.items.BoardItemDeck;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.data.RainbowMusic;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.scenes.IKIStageScreen;

public class SceneBoard extends IKIStageScreen {
	/**
	 * Built from the hub and the main stage, so it shares the stage's actors.
	 */
	public final BoardLayout boardView;
	/**
	 * Null until the first refresh(); each refresh() detaches the current one and replaces it.
	 */
	BoardDirector boardController = null;
	private boolean shaking = false;
	private Vector3 shakeCenter = new Vector3();
	/**
	 * Seconds of shake left; render() subtracts delta each frame until it drops below zero.
	 */
	private float shakeTime = 0.0f;
	/**
	 * Full-screen cover on overlayStage that is shown, faded out and hidden by refresh()'s action
	 * sequence.
	 */
	private final Image overlayReset;
	/**
	 * Uses the main stage's world size and hub.uiBatch, so overlay coordinates match board
	 * coordinates.
	 */
	private final Stage overlayStage;
	/**
	 * While overlayActive is true, this decides whether the main stage is also drawn under the
	 * overlay.
	 */
	boolean boardRendering = false;
	/**
	 * While true, render() skips shaking and level-completion handling and returns after the
	 * overlay draws; startBoard() clears it.
	 */
	boolean overlayActive = false;
	/**
	 * Makes the next refresh() use the win transition, which clears old overlay actions and holds
	 * longer.
	 */
	public boolean winPending = false;
	/**
	 * Set by markLevelComplete() and consumed once by render() after a full board frame.
	 */
	boolean levelComplete = false;


	public SceneBoard(IkiApplicationListener listener) {
		super(listener);
		
		shaderHolder = new ShaderHolder();
		
		boardView = new BoardLayout(hub, stage);
		
		overlayStage = new Stage(new StretchViewport(stage.getWidth(), stage.getHeight()), hub.uiBatch);		
		// Requires an Image named imgOverlayReset on the main stage; the cast fails for any other
		// actor type.
		overlayReset = (Image) cloneActor(stage.getRoot().findActor("imgOverlayReset"));
		overlayReset.setName("overlayReset");
		overlayReset.setTouchable(Touchable.enabled);
		
		// Stays hidden until a refresh() sequence shows it.
		overlayReset.setVisible(false);
		overlayStage.addActor(overlayReset);

		// The board atlas is handed to BoardCell and ScaleSprite before any board is created by
		// refresh().
		BoardCell.loadRegions(hub.assets.getAtlas(Atlas.BOARD));
		ScaleSprite.setAtlas(hub.assets.getAtlas(Atlas.BOARD));

		TextureAtlas particleAtlas = hub.assets.getAtlas(IkiGame.commonAtlas);
		HexParticleActor pe;
		// Each particle actor is kept only by its name on the stage root, so names must stay
		// unique and stable.
		pe = new HexParticleActor("data/particles/fancyBg", particleAtlas);
		pe.setName("fancyBg");
		stage.addActor(pe);
					
		pe = new HexParticleActor("data/particles/chestopen3",particleAtlas);
		pe.setName("fancyVictoryPrizeBox");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/placehex",particleAtlas);
		pe.setName("fancyPlaceHexagon");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/welldoneToLeft",particleAtlas);
		pe.setName("wellDoneToLeft");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/welldoneToRight",particleAtlas);
		pe.setName("wellDoneToRight");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/moonbarup",particleAtlas);
		pe.setName("moonbarup");
		stage.addActor(pe);

		// Five separate actors from the same effect, named victoryParticle1 to victoryParticle5.
		for (int i=1;i<=5;i++) {
			pe = new HexParticleActor("data/particles/ballexplosionforchest",particleAtlas);
			pe.setName(String.format("victoryParticle%d", i));
			stage.addActor(pe);
		}
		
		pe = new HexParticleActor("data/particles/hexPlaced",particleAtlas);
		pe.setName("hexPlaced");
		stage.addActor(pe);
		
		//Particles from main pack
		TextureAtlas effectsAtlas = hub.assets.getAtlas(IkiGame.boardAtlas);
		
		// These effects come from the board atlas; snow and fancyBg7 below still use the common
		// atlas.
		pe = new HexParticleActor("data/particles/flameChamber", effectsAtlas);
		pe.setName("flameChamber");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/bg1_water", effectsAtlas);
		pe.setName("bg1_water");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/bg1_down_water", effectsAtlas);
		pe.setName("bg1_down_water");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/candle",effectsAtlas);
		pe.setName("candle");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/fireworks",effectsAtlas);
		pe.setName("fireworks");
		stage.addActor(pe);
		
		// Three independent fireworks actors share one effect file, so each can play on its own.
		pe = new HexParticleActor("data/particles/fireworks",effectsAtlas);
		pe.setName("fireworks2");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/fireworks",effectsAtlas);
		pe.setName("fireworks3");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/snow", particleAtlas);
		pe.setName("snow");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/rain", effectsAtlas);
		pe.setName("rain");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/fancyBg7", particleAtlas);
		pe.setName("fancyBg7");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/lava",effectsAtlas);
		pe.setName("lava");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/smoke",effectsAtlas);
		pe.setName("smoke1");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/smoke_bigger",effectsAtlas);
		pe.setName("smoke2");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/smoke_bigger",effectsAtlas);
		pe.setName("smoke3");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/smoke_wide",effectsAtlas);
		pe.setName("smoke4");
		stage.addActor(pe);
		
		//PARTICLES USE ITEMS
		pe = new HexParticleActor("data/particles/useItem", effectsAtlas);
		pe.setName("useItem");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/useItemSmoke", effectsAtlas);
		pe.setName("useItemSmoke");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/ray", effectsAtlas);
		pe.setName("ray1sfx");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/ray2", effectsAtlas);
		pe.setName("ray2sfx");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/meteorTrail", effectsAtlas);
		pe.setName("meteorTrail");
		stage.addActor(pe);
		
		pe = new HexParticleActor("data/particles/dragonFlameMouth",effectsAtlas);
		pe.setName("dragonFlameMouth");
		stage.addActor(pe);
		
		/* 
		 * Find HUD information that will be updated
		 */
		
		Label lblCoins = stage.getRoot().findActor("lblCoins");

		/*
		 * Label positions that differ from the atlas defaults are set here.
		 */
		
		Label lblCurrentLevel = stage.getRoot().findActor("lblCurrentLevel");
		// Absolute position in stage coordinates, replacing the loaded layout's value.
		lblCurrentLevel.setPosition(145, 1084);
		
		Label lblExp = stage.getRoot().findActor( "lblExperience");

		Label lblUsername = stage.getRoot().findActor("lblUsername");

		//Align left labels
		lblCoins.setAlignment(Align.left);
		lblCoins.setText(String.format("x %d", 0));

		//Align center labels
		lblUsername.setAlignment(Align.center);
		lblUsername.setText("");

		// %09d pads to nine digits, so the initial text is EXPERIENCE: 000000000.
		lblExp.setText(String.format("EXPERIENCE: %09d", 0));
		lblExp.setAlignment(Align.left);
		
		TouchCatchGroup useItemBar =
			stage.getRoot().findActor("groupGroupUseItemBar");
		// All three buttons are hidden clones of btnUseItemCancel; Close and No both sit at (1510,
		// 450) and Yes sits at (1440, 450).
		TextureButton btnClose = (TextureButton) cloneActor(stage.getRoot().findActor("btnUseItemCancel"));
		btnClose.setName("btnUseItemClose");
		btnClose.setVisible(false);
		useItemBar.addActor(btnClose);
		btnClose.setPosition(1510, 450);
		TextureButton btnUseItemYes = (TextureButton) cloneActor(stage.getRoot().findActor("btnUseItemCancel"));
		btnUseItemYes.setName("btnUseItemYes");
		btnUseItemYes.setVisible(false);
		useItemBar.addActor(btnUseItemYes);
		btnUseItemYes.setPosition(1440, 450);
		TextureButton btnUseItemNo = (TextureButton) cloneActor(stage.getRoot().findActor("btnUseItemCancel"));
		btnUseItemNo.setName("btnUseItemNo");
		btnUseItemNo.setVisible(false);
		
		useItemBar.addActor(btnUseItemNo);
		btnUseItemNo.setPosition(1510, 450);
		
		
	}

	@Override
	public void show() {
		// Input goes only to the main stage; the overlay stage receives none from here.
		Gdx.input.setInputProcessor(stage);
		hub.musicPlayer.play(RainbowMusic.BOARD);
	
	}

	public final void markLevelComplete() {
		levelComplete = true;
	}

	final void startBoard() {
		overlayActive = false;
	}

	public final void leaveBoard() {
		hub.sceneManager.pushScene(Scene.MAP);
	}

	/**
	 * Shakes the camera around the screen center for half a second.
	 */
	public final void startShake() {
		// When the shake ends, the camera snaps back to this fixed point, not to where it was
		// before the shake.
		shakeCenter.set(960f, 600f, 0f);

		shaking = true;
		shakeTime = 0.5f;
	}

	public final void refreshWin() {
		// refresh() reads and clears this flag to choose the win transition.
		winPending = true;
		refresh();
	}

	@Override
	public final void refresh() {

		super.refresh();

		// Puts the screen in overlay mode with the board hidden until the rendering runnable runs.
		shaking = false;
		boardRendering = false;
		overlayActive = true;

		if (winPending) {
			winPending = false;
			overlayReset.clearActions();
			overlayReset.toFront();
			// Win path: opaque, shown, a 0.7s hold, then the rendering runnable, a 1.0s fade,
			// hide, and the start runnable. That makes 1.7s in total, the same as the normal
			// path's 0.3s plus 1.2s.
			overlayReset.addAction(Actions.sequence(
					Actions.alpha(1.0f),
					Actions.show(),
					Actions.delay(0.7f), 
					Actions.run(new StartBoardRenderingRunnable(this)), 
					Actions.fadeOut(1.0f),
					Actions.hide(), 
					Actions.run(new StartBoardRunnable(this))));
			
		} else {
			overlayReset.addAction(Actions.sequence(
					Actions.alpha(1.0f),
					Actions.show(), 
					Actions.delay(0.3f),
					Actions.run(new StartBoardRenderingRunnable(this)),
					Actions.fadeOut(1.2f),
					Actions.hide(), 
					Actions.run(new StartBoardRunnable(this))));
		}
		
		System.gc();
		
		// Hides every root-level actor, including all particle actors and HUD.
		for (Actor actor: stage.getActors()) {
			actor.setVisible(false);
		}

		// Drops any custom shader left on the batch by the previous board.
		stage.getBatch().setShader(null);
		
		// The old controller is detached before the new one is built, so two boards are never
		// attached at once.
		if (boardController != null)
			boardController.detachBoard();

		User user = getUser();
		assert user != null;

		// With assertions off, a null user returns here with the overlay running and the old
		// controller detached but still stored.
		if (user == null)
			return;

		levelComplete = false;
		// Clamps to 6 and stores it back; render() can leave 7 or 8, which become 6 here.
		int sublevel = Math.min(user.getSublevel(), 6);
		user.setSublevel(sublevel);
		assert (sublevel < 7);

		LevelConfiguration levelConf = LevelConfigurationGroup.getConfiguration( user.getLevel(), sublevel);
		
		// The controller receives the scene, models, shader holder, timer, item deck, award and
		// item flag before it is attached and laid out.
		BoardDirector controller = levelConf.createController(stage);
		
		Board boardModel = levelConf.createBoard();
		PlayChain chain = levelConf.getPlayChain();
		LevelTimer levelTimer = levelConf.getLevelTimer();
		
		BoardItemDeck itemDeck = new BoardItemDeck(user.getSlots());
		PrizeSpec award = levelConf.getAward();

		assert shaderHolder != null;
		
		controller.bindSceneBoard(this);
		
		controller.setBoard(boardModel);
		controller.setPlayChain(chain);
		controller.setShaderHolder(shaderHolder);
		controller.setLevelTimer(levelTimer);
		controller.setItemDeck(itemDeck);
		controller.setAward(award);
		controller.setItemsEnabled(hub.itemsEnabled);
		
		// Stored before attaching so render() always updates the controller that was just
		// attached.
		boardController = controller;
		boardController.attachBoard();
		
		boardController.setupBoardLayout();
		boardController.bringToFront();

	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		overlayStage.getViewport().update(width, height, true);
	}

	@Override
	public void render(float delta) {
		
		// Timer and effects advance every frame, even while the overlay covers the board.
		boardController.updateTimer();
		
		boardController.updateEffects(delta);
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		if (overlayActive) {
			if (boardRendering) {
				stage.act(Gdx.graphics.getDeltaTime());
				stage.draw();
				
			}
			
			overlayStage.act(Gdx.graphics.getDeltaTime());
			overlayStage.draw();
			return;
		}

		if (shaking) {
			// translate is relative, so the random offsets of up to 4.5 per axis build up until
			// shakeTime falls below zero; at 60 fps, 0.5s is about 30 jitters.
			stage.getCamera().translate(MathUtils.random(-4.5f, 4.5f), MathUtils.random(-4.5f, 4.5f), 0);
			shakeTime -= delta;

			if (shakeTime < 0.0f) {
				stage.getCamera().position.set(shakeCenter);
				shaking = false;
			}
		}

		stage.act(Gdx.graphics.getDeltaTime());
		
		stage.draw();

		/*
		 * 
		 * Completing
		 */
		if (levelComplete) {

			// Cleared first so one completion is processed only once.
			levelComplete = false;

			/*
			 * 
			 * Level up
			 */

			User user = getUser();
			if (user == null)
				return;

			int level = user.getLevel();
			int sublevel = user.getSublevel();
			// Advances the sublevel, capped at 8; the level itself is never raised here, so
			// setLevel writes the same value.
			sublevel = Math.min(sublevel + 1, 8);
			user.setLevel(level);
			user.setSublevel(sublevel);
			user.setProgress(level, sublevel);
			
			//Save progress
			
			hub.userProfiles.saveProfiles();

			
			
			
			// Finishing sublevel 6 gives 7, which leaves the board. At level 7 or above the game
			// goes to ENDING. Otherwise it goes to DRAGONCLEARED if the next dragon (capped at 7)
			// is locked, and to MAP if not.
			boolean sceneToClear = sublevel >= 7;
			if (sceneToClear) {
			
				if (level >= 7) {
					
					hub.sceneManager
						.pushScene(Scene.ENDING);
					
				} else {
					 if(user.isLockedDragon(Math.min(level + 1, 7))) {
						 
						 hub.sceneManager
						 .pushScene(Scene.DRAGONCLEARED);
					 } else {
							hub.sceneManager
							.pushScene(Scene.MAP);
					 }
				}
			} else {
				// The next sublevel is loaded on this same screen with the win transition.
				winPending = true;
				refresh();
			}
		}
		
	}

	/**
	 * Created once in the constructor and handed to each new controller.
	 */
	private ShaderHolder shaderHolder;

	@Override
	public void dispose() {
		// The overlay stage is owned by this screen, so it is disposed here alongside the base
		// screen.
		overlayStage.dispose();
		super.dispose();
	}
}

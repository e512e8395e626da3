/*
 * Builds the main menu and routes its buttons and player labels to the scene manager. The
 * constructor builds the layout through MainMenuBuilder and attaches listeners that receive this
 * screen. It also adds two bare actors whose forever loops run the eyelid and logo-shine reset
 * tasks every 4 and 7 s. render draws the stage, then draws the builder's two frame animations and
 * the logo in a separate batch pass, and advances those animations. refresh updates the welcome
 * text from the current profile, and startGame chooses where to resume.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.dragonscales.a.HexParticleActor;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.data.RainbowMusic;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.saves.SavedSceneManager;
import com.valretia.osiki.scenes.IKIStageScreen;

/**
 * Main menu screen
 *
 */
public class SceneMainMenu extends IKIStageScreen {

	/**
	 * User label
	 */
	private Label welcomeLabel;
	
	/**
	 * Label to change player
	 */
	private Label changePlayerLabel;
	
	/**
	 * Actor to run the eyelid animation task
	 */
	private final Actor eyelidActor= new Actor();
	
	/**
	 * Actor to run animation tasks
	 */
	private final Actor logoshineActor= new Actor();

	/**
	 * Builder for the menu
	 */
	MainMenuBuilder builder;
	
	/**
	 * Logo image
	 */
	private final Image logoImage;
	
	/**
	 * Builds the main menu
	 * @param application The application instance
	 */
	public SceneMainMenu(final IkiApplicationListener application) {
		super(application);
		
		assert(hub.assets.isLoaded(Atlas.MAINMENU));
		
		Gdx.app.log("SCENE-MAINMENU", "Created scene main menu!");
		
		assert(hub.ready);
		// A ready hub is required, and creating this scene marks initialization as over.
		hub.initializing = false;
	
		// Build the menu
		builder= new MainMenuBuilder(hub, stage);
		
		// Retrieve and customize the welcome label
		welcomeLabel= stage.getRoot().findActor("lblWelcome");
		// The labels are made touchable so the change-player listeners receive input; each label
		// gets its own listener instance.
		welcomeLabel.setTouchable(Touchable.enabled);
		welcomeLabel.toFront();
		
		changePlayerLabel= stage.getRoot().findActor("lblChangePlayer");
		changePlayerLabel.setTouchable(Touchable.enabled);
		changePlayerLabel.toFront();
		
		welcomeLabel.addListener(new ChangePlayerListener(this));
		changePlayerLabel.addListener(new ChangePlayerListener(this));
		
		// Customize behavior on buttons
		{
			final Actor btnStart= stage.getRoot().findActor("btnStart");
			// The button's y is read here, before any action moves it, and handed to its listener.
			final float startY= btnStart.getY();
			btnStart.addListener(new MainMenuStartListener(this, btnStart, startY));
		}
			
		{
			final Actor btnOptions= stage.getRoot().findActor("btnOptions");
			final float optionsY= btnOptions.getY();
			btnOptions.addListener(new MainMenuOptionsListener(this, btnOptions, optionsY));
		}
		
		{
			final Actor btnQuit= stage.getRoot().findActor("btnQuit");
			final float quitY= btnQuit.getY();
			
			btnQuit.addListener(new MainMenuQuitListener(this, btnQuit, quitY));
		}
		
		// Add animation actors to the stage
		stage.addActor(eyelidActor);
		// A plain Actor draws nothing; these two are added so that stage.act drives the timing
		// loops below.
		stage.addActor(logoshineActor);
		
		// Setup eyelid animation
		builder.eyelidAnimation.setHideWhenFinished(false);
		
		EyelidResetTask eyelidTask= new EyelidResetTask(this);
		
		// EyelidResetTask runs every 4 s, forever, as long as the stage is acted.
		eyelidActor.addAction(Actions.sequence(
			Actions.forever(
				Actions.sequence(
					Actions.delay(4.0f),
					Actions.run(eyelidTask)
				)
			)
		));
		
		builder.logoshineAnimation.setHideWhenFinished(false);

		LogoshineResetTask logoshineTask= new LogoshineResetTask(this);
		
		logoshineActor.addAction(Actions.sequence(
			Actions.forever(
				Actions.sequence(
						Actions.delay(7.0f),
						Actions.run(logoshineTask)
				)
			)
		));
		
		
		// Load effect
		TextureAtlas atlas= hub.assets.getAtlas(IkiGame.commonAtlas);
		final HexParticleActor fancyBgEffect= new HexParticleActor("data/particles/fancyBgMainMenu", atlas);
		fancyBgEffect.setName("fancyBgMainMenu");
		stage.addActor(fancyBgEffect);
		fancyBgEffect.setPosition(960, 0);
		
		logoImage= stage.getRoot().findActor("imgLogo");
		
		// Calling toBack on the effect and then on the background leaves imgBg at the very back,
		// with the particles just in front of it.
		fancyBgEffect.toBack();
		final Actor bgImage= stage.getRoot().findActor("imgBg");
		bgImage.toBack();
	}
	
	/**
	 * Opens the players scene
	 */
	final void openPlayers() {
		hub.sceneManager.pushScene(Scene.PLAYERS);
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
	
	@Override
	public void render(float delta) {
		// Clear background
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Act actors on stage
		float deltaTime= Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
		// Stage actions advance by at most 1/30 s per frame.
		stage.act(deltaTime);
		
		// Draw actors on stage
		stage.draw();
		stage.getBatch().begin();
		// This is drawn after stage.draw in its own begin/end pass, so the eyelid frame lies above
		// every stage actor, at (511, 847) plus the frame's offset.
		stage.getBatch().draw(
			builder.eyelidAnimation.getCurrentRegion(),
			347 + 164 + builder.eyelidAnimation.getXOffset(),
			200 + 647 + builder.eyelidAnimation.getYOffset()
		);
		
		// The logo is drawn after the eyelid, so it covers it, and uses the root's alpha so it
		// follows stage-wide fades.
		logoImage.draw(stage.getBatch(), stage.getRoot().getColor().a);
		
		if (!builder.logoshineAnimation.isFinished()) {
			// Draw logo animations only when appropriate
			stage.getBatch().draw(
				builder.logoshineAnimation.getCurrentRegion(), 
				901 + 336 + builder.logoshineAnimation.getXOffset(),
				108 + 681 + builder.logoshineAnimation.getYOffset()
			);
		}
		
		// Both frame animations are advanced only after this pass ends, by the raw delta argument,
		// so each drawn frame shows the state left by the previous call.
		stage.getBatch().end();
		
		// Act sub animations
		builder.eyelidAnimation.advance(delta);
		builder.logoshineAnimation.advance(delta);
	}
	
	@Override
	public final void refresh() {
		super.refresh();
		
		// welcomeLabel is null until the constructor body assigns it, so a refresh before then
		// does nothing.
		if (welcomeLabel == null) return;
		
		String welcomeString= "Welcome";
		
		if (hub.userProfiles.getCurrentProfile() != null) {
			// A profile named N yields "Welcome, N"; with no profile the text stays "Welcome" and
			// the change-player label is hidden.
			welcomeString+= ", " + hub.userProfiles.getCurrentProfile().getName();
		}
		
		welcomeLabel.setText(welcomeString);
		
		if (hub.userProfiles.getCurrentProfile() != null) {
			changePlayerLabel.setVisible(true);
		} else {
			changePlayerLabel.setVisible(false);
		}
	}
	
	@Override
	public final void onRefresh() {
		super.onRefresh();
	}
	
	@Override
	public void show() {
		super.show();
		hub.musicPlayer.play(RainbowMusic.MAINMENU);
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void hide() {
		super.hide();
	}
	
	/**
	 * Continues the game of the current user, or opens the players scene when there is no user
	 */
	void startGame() {
		// The order of choice is: a saved scene for the user is loaded first. Otherwise the user's
		// saved location is pushed, with NONE replaced by MAP and stored. With no user, the
		// players scene opens.
		User user= hub.userProfiles.getCurrentProfile();
		if (user != null) {
			if (SavedSceneManager.isSavedSceneAvailable(user)) {
				hub.savedSceneManager.loadSavedScene(user);
				return;
			}
			if (user.getSavedWhere() == Scene.NONE) {
				user.setSavedWhere(Scene.MAP);
			}
			hub.sceneManager.pushScene(user.getSavedWhere());
			return;
		}
		openPlayers();
	}
	
	/**
	 * Opens the options scene
	 */
	void openOptions() {
		hub.sceneManager.pushScene(Scene.OPTIONS);
	}
	
	/**
	 * Goes to the quit scene
	 */
	void quit() {
		// Unlike the other navigation methods, this switches scenes instead of pushing one.
		hub.sceneManager.switchToScene(Scene.QUIT);
	}
}

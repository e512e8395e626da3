/*
 * Runs the ending as a chain of timed phases. The constructor collects the stage's images and
 * label, hides them, and queues the congratulations message, whose runnables fire at 2, 5 and 8 s.
 * showDragonsScene, showSecondMessage and showFinalBackground each call hideAll first and then
 * queue their own sequences, with runnables built around this screen. refresh records the ending
 * as the user's saved scene.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.actors.CurveMoveAction;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.RainbowMusic;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.scenes.IKIStageScreen;

/**
 * Ending screen
 *
 */
public class SceneEnding extends IKIStageScreen {
	
	/**
	 * Dragon images
	 */
	final Array<Image> dragonImages= new Array<Image>(8);
	
	/**
	 * Darkmentor image
	 */
	final Image darkmentorImage;
	
	/**
	 * Darkmentor hand image
	 */
	final Image darkmentorHandImage;

	/**
	 * Company logo image
	 */
	private final Image companyLogoImage;

	/**
	 * Copyright image
	 */
	private final Image copyrightImage;

	/**
	 * Logo image
	 */
	private final Image logoImage;

	/**
	 * Rune image 1
	 */
	final Image rune1Image;
	
	/**
	 * Rune image 2
	 */
	final Image rune2Image;
	
	/**
	 * Lightball
	 */
	final Image lightball;
		
	/**
	 * Background image 1
	 */
	final Image bg1Image;
	
	/**
	 * Background image 2
	 */
	final Image bg2Image;
	
	/**
	 * Background image 3
	 */
	final Image bg3Image;
	
	/** 
	 * Message
	 */
	final Label message;

	/**
	 * Builds the scene
	 */
	public SceneEnding(IkiApplicationListener application) {
		super(application);
		
		new EndingLayout(hub, stage);
		
		// Message
		message= stage.getRoot().findActor("lblMessage");
		// This position is overwritten below, once the text is set and the label packed.
		message.setPosition(259, 655);
		message.setVisible(false);
		
		// Company logo
		companyLogoImage= stage.getRoot().findActor("imgLogoikigames");
		companyLogoImage.setVisible(false);
		
		// Dragons, we need them in an array
		for (int dragon= 1; dragon <= 8; dragon++) {
			Image dragonImage= stage.getRoot().findActor(String.format("imgDragon%d", dragon));
			dragonImages.add(dragonImage);
		}
		
		// Darkmentor
		darkmentorImage= stage.getRoot().findActor("imgDarkmentor");
		darkmentorHandImage= stage.getRoot().findActor("imgDarkmentorhand");
		
		// Copyright
		copyrightImage= stage.getRoot().findActor("imgValretiaCopyright");
		
		// Logo
		logoImage= stage.getRoot().findActor("imgLogo");
		
		// Runes and lightball
		rune1Image= stage.getRoot().findActor("imgRune1");
		rune2Image= stage.getRoot().findActor("imgRune2");
		lightball= stage.getRoot().findActor("imgLightball");
		
		// BG
		bg1Image= stage.getRoot().findActor("imgBg1");
		bg2Image= stage.getRoot().findActor("imgBg2");
		bg3Image= stage.getRoot().findActor("imgBg3");
	
		// Hide all
		hideAll();

		message.clearActions();
		message.setText("Congratulations!");
		message.pack();
		// Centers the packed label on x = 960; for example, a preferred width of 400 puts its left
		// edge at 760.
		message.setPosition(960 - message.getPrefWidth() / 2, 600);
		// Runnables fire at 2 s, 5 s and 8 s after the message's actions start. This sequence is
		// queued once here, not in refresh or show.
		message.addAction(Actions.sequence(
			Actions.alpha(0f),
			Actions.color(Color.WHITE),
			Actions.show(),
			Actions.fadeIn(0.5f),
			Actions.delay(1.5f),
			Actions.run(new EndingCongratsRunnable(this)),
			Actions.delay(3f),
			Actions.run(new EndingMessageRunnable(this)),
			Actions.delay(3f),
			Actions.run(new EndingDragonsRunnable(this))
		));

		bg3Image.setVisible(true);
	}
	
	/**
	 * Only visibility changes here; actions already queued stay attached, including forever loops
	 * such as the lightball's bobbing.
	 */
	final void hideAll() {
		message.setVisible(false);
		companyLogoImage.setVisible(false);
		for (Image i : dragonImages) i.setVisible(false);
		darkmentorImage.setVisible(false);
		darkmentorHandImage.setVisible(false);
		copyrightImage.setVisible(false);
		logoImage.setVisible(false);
		rune1Image.setVisible(false);
		rune2Image.setVisible(false);
		lightball.setVisible(false);
		bg1Image.setVisible(false);
		bg2Image.setVisible(false);
		bg3Image.setVisible(false);
	}
	
	@Override
	public void render(float delta) {
		// Clear background
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Act actors on stage
		float deltaTime= Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
		// Frame time is capped at 1/30 s, so after a stall actions advance by at most about 0.033
		// s.
		stage.act(deltaTime);
		
		// Draw actors on stage
		stage.draw();
	}
	
	/**
	 * Input listener of the ending scene
	 */
	final InputListener inputListener= new EndingContinueListener(this);
	
	@Override
	public void show() {
		super.show();
		hub.musicPlayer.play(RainbowMusic.ENDING);
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public final void refresh() {
		super.refresh();
		assert(hub.userProfiles.getCurrentProfile() != null);
		// Because the saved scene becomes ENDING, SceneMainMenu.startGame pushes this scene again
		// when no saved scene is available for the user.
		hub.userProfiles.getCurrentProfile().setSavedWhere(Scene.ENDING);
	}
	
	/**
	 * Shows the darkmentor, the runes, the lightball and the dragons flying one after another
	 */
	void showDragonsScene() {
		hideAll();
		
		// Background
		bg2Image.clearActions();
		bg2Image.addAction(Actions.sequence(
			Actions.alpha(0f),
			Actions.show(),
			Actions.fadeIn(0.2f)
		));
		
		// Darkmentor
		darkmentorImage.clearActions();
		// The darkmentor is visible by 0.7 s, and EndingBlinkRunnable runs at 3.5 s.
		darkmentorImage.addAction(Actions.sequence(
			Actions.alpha(0f),
			Actions.show(),
			Actions.delay(0.5f),
			Actions.fadeIn(0.2f),
			Actions.delay(2.8f),
			Actions.run(new EndingBlinkRunnable(this))
		));
		
		// Darkmentor hand
		darkmentorHandImage.clearActions();
		darkmentorHandImage.addAction(Actions.sequence(
			Actions.moveTo(740f, -210f),
			Actions.alpha(0f),
			Actions.show(),
			Actions.delay(0.5f),
			Actions.parallel(
				Actions.fadeIn(0.2f),
				Actions.moveBy(0f, 50f, 0.2f)
			)
		));
		
		// Lightball
		lightball.toFront();
		lightball.setOrigin(lightball.getWidth() / 2f, lightball.getHeight() / 2f);
		lightball.clearActions();
		// The lightball is placed at (720, 157) and starts the ball sound task at 1 s. Within 0.9
		// s it reaches full scale around its center and y 207, then bobs between y 197 and 207
		// forever.
		lightball.addAction(Actions.sequence(
			Actions.moveTo(720f, 157f),
			Actions.alpha(0f),
			Actions.show(),
			Actions.delay(1f),
			Actions.scaleTo(0.5f, 0.5f),
			Actions.run(new EndingBallSoundTask(this)),
			Actions.parallel(
				Actions.fadeIn(0.5f),
				Actions.scaleTo(1f, 1f, 0.9f, Interpolation.exp10Out),
				Actions.moveBy(0f, 50f, 0.9f)
			),
			Actions.forever(Actions.sequence(
				Actions.moveBy(0f, -10f, 0.9f),
				Actions.moveBy(0f, 10f, 0.9f)
			))
		));
		
		// Runes
		rune1Image.toBack();
		// Successive toBack calls leave bg2 at the very back, rune2 above it, and rune1 above
		// that.
		rune2Image.toBack();
		bg2Image.toBack();
		
		rune1Image.clearActions();
		rune1Image.addAction(Actions.sequence(
			Actions.alpha(0f),
			Actions.show(),
			Actions.delay(2f),
			Actions.fadeIn(0.5f)
		));
		
		rune2Image.clearActions();
		// Rune 2 blinks from 7.5 s to 10.5 s, then runs EndingSecondMessageRunnable.
		rune2Image.addAction(Actions.sequence(
			Actions.alpha(0f),
			Actions.show(),
			Actions.delay(7.5f),
			Actions.repeat(3, Actions.sequence(
				Actions.fadeOut(0.5f),
				Actions.fadeIn(0.5f)
			)),
			Actions.run(new EndingSecondMessageRunnable(this))
		));
		
		// Dragons follow a path from below the screen, past the lightball, to a random point above
		float delay= 2f;
		for (Image dragonImage : dragonImages) {
			// The path has four control points: a random x below the screen at y -400; a point
			// offset by (-190, +90) from the lightball's position as read now, before its moveTo
			// action has run; and two random points with y from 600 to 1200.
			float[] path= {
				MathUtils.random(100f, 1820f), -400f,
				lightball.getX() - 190f, lightball.getY() + 90f,
				MathUtils.random(100f, 1820f), MathUtils.random(600f, 1200f),
				MathUtils.random(100f, 1820f), MathUtils.random(600f, 1200f)
			};
			dragonImage.clearActions();
			// Each dragon runs EndingCardRunnable after its curve, so the runnable fires once per
			// dragon, eight times in all.
			dragonImage.addAction(Actions.sequence(
				Actions.moveTo(path[0], path[1]),
				Actions.scaleTo(0.3f, 0.3f),
				Actions.alpha(0f),
				Actions.show(),
				Actions.delay(delay),
				Actions.fadeIn(0.5f),
				CurveMoveAction.moveAlongCurve(path),
				Actions.run(new EndingCardRunnable(this)),
				Actions.fadeOut(0.2f),
				Actions.hide()
			));
			// Starts are staggered by 0.5 s, from 2.0 s for the first dragon up to 5.5 s for the
			// eighth.
			delay+= 0.5f;
		}
	}
	
	/**
	 * Shows the second message
	 */
	void showSecondMessage() {
		hideAll();
		
		message.clearActions();
		message.setText("Albeit some chambers of DragonScales were hard...");
		message.pack();
		message.setPosition(960 - message.getPrefWidth() / 2, 600);
		// EndingTextRunnable fires at 2 s, EndingSecondMessageHeldTask at 5 s, and
		// EndingFinishRunnable at 10 s after the sequence starts.
		message.addAction(Actions.sequence(
			Actions.alpha(0f),
			Actions.color(Color.WHITE),
			Actions.show(),
			Actions.fadeIn(0.5f),
			Actions.delay(1.5f),
			Actions.run(new EndingTextRunnable(this)),
			Actions.delay(3f),
			Actions.run(new EndingSecondMessageHeldTask(this)),
			Actions.delay(5f),
			Actions.run(new EndingFinishRunnable(this))
		));
		
		bg3Image.setVisible(true);
	}
	
	/**
	 * Fades in the second background
	 */
	void showFinalBackground() {
		hideAll();
		
		bg2Image.clearActions();
		// bg1 is shown at once; bg2 fades in from 1.5 to 1.7 s, and EndingEnableRunnable runs when
		// the fade ends.
		bg2Image.addAction(Actions.sequence(
			Actions.alpha(0f),
			Actions.show(),
			Actions.delay(1.5f),
			Actions.fadeIn(0.2f),
			Actions.run(new EndingEnableRunnable(this))
		));
		
		bg1Image.setVisible(true);
	}
}
